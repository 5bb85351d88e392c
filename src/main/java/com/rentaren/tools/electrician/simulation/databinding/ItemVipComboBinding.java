/*
 * Binds the item_vip_combo layout, whose root is a FrameLayout, to nine typed child references:
 * three LinearLayouts and six TextViews. inflate builds the view tree and hands it to bind. bind
 * resolves the children one at a time in declaration order and stops at the first absent id,
 * throwing a NullPointerException that carries that id's resource name. A successful bind
 * therefore means every public field is non-null. Unlike the fragment holders, no field here
 * refers to the root.
 */
package com.rentaren.tools.electrician.simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentaren.tools.electrician.simulation.R;

public final class ItemVipComboBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContainerHot;

  @NonNull
  public final LinearLayout llContainerZh;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRmbStr;

  @NonNull
  public final TextView tvZh;

  /**
   * Private, so instances come only from bind after every reference has been checked for null.
   */
  private ItemVipComboBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llContainerHot, @NonNull LinearLayout llContainerZh,
      @NonNull TextView tvCombo, @NonNull TextView tvHotTitle, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvRmbStr, @NonNull TextView tvZh) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llContainerHot = llContainerHot;
    this.llContainerZh = llContainerZh;
    this.tvCombo = tvCombo;
    this.tvHotTitle = tvHotTitle;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRmbStr = tvRmbStr;
    this.tvZh = tvZh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipComboBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id an error names. If both ll_container and tv_zh are absent,
      // only ll_container is reported, because the block breaks at the first null.
      id = R.id.ll_container;
      // The found view is cast to the declared type on assignment, so an id that exists but
      // belongs to a different widget class throws ClassCastException instead of breaking out.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_container_hot;
      LinearLayout llContainerHot = ViewBindings.findChildViewById(rootView, id);
      if (llContainerHot == null) {
        break missingId;
      }

      id = R.id.ll_container_zh;
      LinearLayout llContainerZh = ViewBindings.findChildViewById(rootView, id);
      if (llContainerZh == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rmb_str;
      TextView tvRmbStr = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbStr == null) {
        break missingId;
      }

      id = R.id.tv_zh;
      TextView tvZh = ViewBindings.findChildViewById(rootView, id);
      if (tvZh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all nine lookups pass, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new ItemVipComboBinding((FrameLayout) rootView, llContainer, llContainerHot,
          llContainerZh, tvCombo, tvHotTitle, tvOldPrice, tvPrice, tvRmbStr, tvZh);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the absent view rather than the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
