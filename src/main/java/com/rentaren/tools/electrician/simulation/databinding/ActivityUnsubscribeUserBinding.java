/*
 * Gives typed access to the activity_unsubscribe_user layout: a LinearLayout root and one Button
 * under btn_submit. inflate creates the layout and calls bind. bind throws naming btn_submit if
 * that button is absent, and otherwise builds the instance.
 */
package com.rentaren.tools.electrician.simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentaren.tools.electrician.simulation.R;

public final class ActivityUnsubscribeUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  private ActivityUnsubscribeUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, not parent; addView
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unsubscribe_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeUserBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, btn_submit is the only id this block can report as missing.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ActivityUnsubscribeUserBinding((LinearLayout) rootView, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
