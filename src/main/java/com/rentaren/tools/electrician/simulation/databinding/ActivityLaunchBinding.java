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
 * Binds activity_launch; the field ivSplashIconName is filled from the id iv_splash_name, so the
 * field name and the layout id differ.
 */
public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerSplash;

  @NonNull
  public final AppCompatTextView ivSplashIconName;

  private ActivityLaunchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerSplash, @NonNull AppCompatTextView ivSplashIconName) {
    this.rootView = rootView;
    this.flContainerSplash = flContainerSplash;
    this.ivSplashIconName = ivSplashIconName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, if requested, happens by the
    // explicit addView so one code path serves both cases.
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
    missingId: {
      id = R.id.fl_container_splash;
      FrameLayout flContainerSplash = ViewBindings.findChildViewById(rootView, id);
      if (flContainerSplash == null) {
        break missingId;
      }

      // The id here is iv_splash_name although the field is ivSplashIconName; renaming either side
      // must keep this lookup in step.
      id = R.id.iv_splash_name;
      AppCompatTextView ivSplashIconName = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashIconName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type.
      return new ActivityLaunchBinding((LinearLayout) rootView, flContainerSplash,
          ivSplashIconName);
    }
    // id still holds the last id tried, so the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
