/*
 * Binds a layout with a FrameLayout root and two required LinearLayout children. inflate creates
 * the view tree and hands it to bind. bind finds both children and either builds the binding or
 * throws, naming the missing id.
 */
package com.rentaren.tools.electrician.simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentaren.tools.electrician.simulation.R;

public final class ActivityOnlyLookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * llContainer and llCover share a type, so only the ids ll_container and ll_cover decide which
   * view lands in which field.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCover;

  private ActivityOnlyLookBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llCover) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llCover = llCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlyLookBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlyLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_only_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlyLookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: if ll_container is missing, id stays R.id.ll_container, ll_cover is never checked,
    // and the message names ll_container.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other class throws ClassCastException
      // here.
      return new ActivityOnlyLookBinding((FrameLayout) rootView, llContainer, llCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
