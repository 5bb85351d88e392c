/*
 * Wraps the fragment_winnow layout, exposing its FrameLayout root, a RecyclerView and a
 * SmartRefreshLayout as typed fields. inflate creates the view tree and passes it to bind. bind
 * resolves the two children in a fixed order and either returns a holder whose fields are all set
 * or throws a NullPointerException naming the absent id. The container field is the root itself,
 * so container and getRoot refer to one view.
 */
package com.rentaren.tools.electrician.simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentaren.tools.electrician.simulation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWinnowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentWinnowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control of attaching here; a null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_winnow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinnowBinding bind(@NonNull View rootView) {
    // Casting first means a wrong root type is reported as ClassCastException even when children
    // are also missing.
    FrameLayout frameLayout = (FrameLayout) rootView;

    int id;
    // Each null lookup breaks to the code after this block, with id still set to the view being
    // sought. For example, a missing smart_refresh_layout leaves id equal to
    // R.id.smart_refresh_layout.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentWinnowBinding((FrameLayout) rootView, frameLayout, recyclerView,
          smartRefreshLayout);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable id name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
