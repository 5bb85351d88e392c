/*
 * Gives typed access to the views of the activity_user_center layout. It is a LinearLayout root
 * holding an ImageView, a TitleBar, five TextViews, a MagicIndicator and a ViewPager. inflate
 * creates the layout and hands its root to bind. bind resolves the nine ids in turn and throws
 * naming the first missing one. If none is missing, it passes the root and all nine views to the
 * private constructor, and the instance only keeps them.
 */
package com.rentaren.tools.electrician.simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.rentaren.tools.electrician.simulation.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  /**
   * The MagicIndicator and the ViewPager are only stored side by side here; nothing in this class
   * links them.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBtnFllow;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFllowNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorksNum;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind calls it only after every lookup returned non-null, so callers can use each
   * field without checks.
   */
  private ActivityUserCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull MagicIndicator magicIndicator, @NonNull TitleBar titleBar,
      @NonNull TextView tvBtnFllow, @NonNull TextView tvFansNum, @NonNull TextView tvFllowNum,
      @NonNull TextView tvName, @NonNull TextView tvWorksNum, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.tvBtnFllow = tvBtnFllow;
    this.tvFansNum = tvFansNum;
    this.tvFllowNum = tvFllowNum;
    this.tvName = tvName;
    this.tvWorksNum = tvWorksNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params suited to that
    // parent, while inflate still returns the root itself.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, in alphabetical order of the id names. A
    // break out of this labeled block therefore leaves id naming the view that was not found.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Example: if iv_header, magic_indicator and title_bar are found but tv_btn_fllow is not,
      // the break leaves id = R.id.tv_btn_fllow and the later lookups never run.
      id = R.id.tv_btn_fllow;
      TextView tvBtnFllow = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnFllow == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_fllow_num;
      TextView tvFllowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFllowNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_works_num;
      TextView tvWorksNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksNum == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityUserCenterBinding((LinearLayout) rootView, ivHeader, magicIndicator,
          titleBar, tvBtnFllow, tvFansNum, tvFllowNum, tvName, tvWorksNum, viewPager);
    }
    // Converts the id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
