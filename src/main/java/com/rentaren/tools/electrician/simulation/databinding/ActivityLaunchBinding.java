/*
 * Inflates the launch layout, or wraps a given root, and pulls out two required children, a
 * FrameLayout and an AppCompatTextView, into final fields. The one-argument inflate calls the
 * three-argument form, which calls bind, so every instance passes the same presence checks. A
 * missing child ends in an exception rather than a binding with a null field.
 */
package com.rentaren.tools.electrician.simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentaren.tools.electrician.simulation.R;

/**
 * Binds activity_launch: the splash ad container and, below it, the app icon and name.
 */
public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled in bind from R.id.fl_container_splash.
   */
  @NonNull
  public final FrameLayout flContainerSplash;

  @NonNull
  public final AppCompatTextView ivSplashName;

  private ActivityLaunchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerSplash, @NonNull AppCompatTextView ivSplashName) {
    this.rootView = rootView;
    this.flContainerSplash = flContainerSplash;
    this.ivSplashName = ivSplashName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the layout no parent layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below, not by the inflater, so both paths return the same
    // root view. attachToParent=true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order. If fl_container_splash is absent, the block is left with
    // id still R.id.fl_container_splash, and iv_splash_name is never searched.
    missingId: {
      id = R.id.fl_container_splash;
      FrameLayout flContainerSplash = ViewBindings.findChildViewById(rootView, id);
      if (flContainerSplash == null) {
        break missingId;
      }

      id = R.id.iv_splash_name;
      AppCompatTextView ivSplashName = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityLaunchBinding((LinearLayout) rootView, flContainerSplash,
          ivSplashName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception here means the layout and this binding disagree; it does not mean a null
    // argument was passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
