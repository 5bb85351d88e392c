/*
 * Binds the list screen's LinearLayout root to eight required children: a title bar, a text input,
 * two LinearLayouts, two TextViews, a SmartRefreshLayout and a RecyclerView. The static inflate
 * overloads and bind are the only ways to get an instance. Every path runs bind's lookups, which
 * either fill all fields or throw with the id of the first absent view.
 */
package com.rentaren.tools.electrician.simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.rentaren.tools.electrician.simulation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMoreWiringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInputMore;

  @NonNull
  public final LinearLayout llSelectSearchType;

  @NonNull
  public final LinearLayout llSort;

  /**
   * Filled from R.id.recycler_view, not from an id matching the field name. Check that id when
   * editing the layout.
   */
  @NonNull
  public final RecyclerView moreRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChooseType;

  @NonNull
  public final TextView tvSearchMore;

  /**
   * llSelectSearchType and llSort share a type, as do tvChooseType and tvSearchMore. The argument
   * order in bind is the only thing keeping each pair apart.
   */
  private ActivityMoreWiringBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edInputMore, @NonNull LinearLayout llSelectSearchType,
      @NonNull LinearLayout llSort, @NonNull RecyclerView moreRecyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvChooseType, @NonNull TextView tvSearchMore) {
    this.rootView = rootView;
    this.edInputMore = edInputMore;
    this.llSelectSearchType = llSelectSearchType;
    this.llSort = llSort;
    this.moreRecyclerView = moreRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvChooseType = tvChooseType;
    this.tvSearchMore = tvSearchMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreWiringBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result. The caller places getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreWiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater only borrows parent's layout params. Attaching is done by the
    // addView call, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_wiring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreWiringBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: a layout without smart_refresh_layout passes the first four lookups (ed_input_more,
    // ll_select_search_type, ll_sort, recycler_view). The fifth breaks with id =
    // R.id.smart_refresh_layout, and title_bar and the two text views are never searched.
    missingId: {
      id = R.id.ed_input_more;
      EditText edInputMore = ViewBindings.findChildViewById(rootView, id);
      if (edInputMore == null) {
        break missingId;
      }

      id = R.id.ll_select_search_type;
      LinearLayout llSelectSearchType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSearchType == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      // This id feeds moreRecyclerView.
      id = R.id.recycler_view;
      RecyclerView moreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moreRecyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // If the view with this id is not a SmartRefreshLayout, the generic return type makes this
      // assignment throw ClassCastException.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_type;
      TextView tvChooseType = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseType == null) {
        break missingId;
      }

      id = R.id.tv_search_more;
      TextView tvSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMore == null) {
        break missingId;
      }

      // Runs only after all eight views were found. The root must be a LinearLayout for the cast.
      return new ActivityMoreWiringBinding((LinearLayout) rootView, edInputMore,
          llSelectSearchType, llSort, moreRecyclerView, smartRefreshLayout, titleBar, tvChooseType,
          tvSearchMore);
    }
    // Builds the message from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
