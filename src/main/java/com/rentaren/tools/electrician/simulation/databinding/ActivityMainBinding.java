/*
 * Holds the main screen's RelativeLayout root and twelve required child views. These are a
 * FrameLayout, two outer LinearLayouts, and three tab groups, each made of a LinearLayout, an
 * ImageView and a TextView that share an id suffix. bind searches for all twelve in declaration
 * order and passes them to the private constructor. The first one missing stops the process with
 * an exception. Both inflate overloads go through bind, so a binding from inflation and one from
 * bind on an existing view are checked alike.
 */
package com.rentaren.tools.electrician.simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentaren.tools.electrician.simulation.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, so bind casts the root to that class and fails for
   * any other layout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * ivTabDiscover, ivTabMy and ivTabWiring come from ids with the same suffixes as the matching
   * llTab and tvTab fields. The three fields with one suffix make up one tab.
   */
  @NonNull
  public final ImageView ivTabDiscover;

  @NonNull
  public final ImageView ivTabMy;

  @NonNull
  public final ImageView ivTabWiring;

  @NonNull
  public final LinearLayout llContainerBottom;

  @NonNull
  public final LinearLayout llContainerTab;

  @NonNull
  public final LinearLayout llTabDiscover;

  @NonNull
  public final LinearLayout llTabMy;

  @NonNull
  public final LinearLayout llTabWiring;

  @NonNull
  public final TextView tvTabDiscover;

  @NonNull
  public final TextView tvTabMy;

  @NonNull
  public final TextView tvTabWiring;

  /**
   * Three ImageViews, five LinearLayouts and three TextViews share types, so swapping two
   * same-typed arguments in bind would compile and silently bind the wrong views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivTabDiscover,
      @NonNull ImageView ivTabMy, @NonNull ImageView ivTabWiring,
      @NonNull LinearLayout llContainerBottom, @NonNull LinearLayout llContainerTab,
      @NonNull LinearLayout llTabDiscover, @NonNull LinearLayout llTabMy,
      @NonNull LinearLayout llTabWiring, @NonNull TextView tvTabDiscover,
      @NonNull TextView tvTabMy, @NonNull TextView tvTabWiring) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivTabDiscover = ivTabDiscover;
    this.ivTabMy = ivTabMy;
    this.ivTabWiring = ivTabWiring;
    this.llContainerBottom = llContainerBottom;
    this.llContainerTab = llContainerTab;
    this.llTabDiscover = llTabDiscover;
    this.llTabMy = llTabMy;
    this.llTabWiring = llTabWiring;
    this.tvTabDiscover = tvTabDiscover;
    this.tvTabMy = tvTabMy;
    this.tvTabWiring = tvTabWiring;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The optional addView below does it, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: in a layout missing ll_tab_my and tv_tab_wiring, lookups one to seven succeed
    // (fl_container through ll_tab_discover). The eighth misses, so id is R.id.ll_tab_my and that
    // name is reported. tv_tab_wiring is never reached.
    missingId: {
      id = R.id.fl_container;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. A matching id on the root would therefore not be found.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_tab_discover;
      ImageView ivTabDiscover = ViewBindings.findChildViewById(rootView, id);
      if (ivTabDiscover == null) {
        break missingId;
      }

      id = R.id.iv_tab_my;
      ImageView ivTabMy = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMy == null) {
        break missingId;
      }

      id = R.id.iv_tab_wiring;
      ImageView ivTabWiring = ViewBindings.findChildViewById(rootView, id);
      if (ivTabWiring == null) {
        break missingId;
      }

      id = R.id.ll_container_bottom;
      LinearLayout llContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (llContainerBottom == null) {
        break missingId;
      }

      id = R.id.ll_container_tab;
      LinearLayout llContainerTab = ViewBindings.findChildViewById(rootView, id);
      if (llContainerTab == null) {
        break missingId;
      }

      id = R.id.ll_tab_discover;
      LinearLayout llTabDiscover = ViewBindings.findChildViewById(rootView, id);
      if (llTabDiscover == null) {
        break missingId;
      }

      id = R.id.ll_tab_my;
      LinearLayout llTabMy = ViewBindings.findChildViewById(rootView, id);
      if (llTabMy == null) {
        break missingId;
      }

      id = R.id.ll_tab_wiring;
      LinearLayout llTabWiring = ViewBindings.findChildViewById(rootView, id);
      if (llTabWiring == null) {
        break missingId;
      }

      id = R.id.tv_tab_discover;
      TextView tvTabDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDiscover == null) {
        break missingId;
      }

      id = R.id.tv_tab_my;
      TextView tvTabMy = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMy == null) {
        break missingId;
      }

      id = R.id.tv_tab_wiring;
      TextView tvTabWiring = ViewBindings.findChildViewById(rootView, id);
      if (tvTabWiring == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast needs a RelativeLayout
      // root.
      return new ActivityMainBinding((RelativeLayout) rootView, flContainer, ivTabDiscover,
          ivTabMy, ivTabWiring, llContainerBottom, llContainerTab, llTabDiscover, llTabMy,
          llTabWiring, tvTabDiscover, tvTabMy, tvTabWiring);
    }
    // The id still holds the lookup that failed, so getResourceName names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
