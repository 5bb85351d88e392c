/*
 * Exposes the layout_hotlist_footer_view layout as a LinearLayout root with one required TextView,
 * tv_gomore. inflate creates the tree and passes it to bind. bind returns a holder when tv_gomore
 * is found and otherwise throws a NullPointerException naming that id.
 */
package com.rentaren.tools.electrician.simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentaren.tools.electrician.simulation.R;

public final class LayoutHotlistFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGomore;

  private LayoutHotlistFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGomore) {
    this.rootView = rootView;
    this.tvGomore = tvGomore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotlistFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotlistFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView, so attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_hotlist_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotlistFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, any failure here always reports tv_gomore.
      id = R.id.tv_gomore;
      TextView tvGomore = ViewBindings.findChildViewById(rootView, id);
      if (tvGomore == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing tv_gomore is reported ahead
      // of a wrong root type.
      return new LayoutHotlistFooterViewBinding((LinearLayout) rootView, tvGomore);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
