/*
 * Maps the layout_empty_list_b layout to a LinearLayout root, an ImageView and a TextView. inflate
 * builds the tree and calls bind. bind requires iv_empty_icon and tv_hit, in that order, and
 * throws a NullPointerException naming the first one missing. The container field is not a
 * separate child: bind fills it with the root itself, so container and getRoot return the same
 * object.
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

import com.rentaren.tools.electrician.simulation.R;

public final class LayoutEmptyListBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyIcon;

  /**
   * Always the same LinearLayout as the root, never a child found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvHit;

  private LayoutEmptyListBBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyIcon,
      @NonNull LinearLayout container, @NonNull TextView tvHit) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.container = container;
    this.tvHit = tvHit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyListBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyListBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_list_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A non-LinearLayout root with a present
      // iv_empty_icon therefore fails here with ClassCastException, before tv_hit is checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tv_hit;
      TextView tvHit = ViewBindings.findChildViewById(rootView, id);
      if (tvHit == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding root and once, already cast, as container.
      return new LayoutEmptyListBBinding((LinearLayout) rootView, ivEmptyIcon, linearLayout, tvHit);
    }
    // Reached only through a break, with id naming whichever of iv_empty_icon or tv_hit was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
