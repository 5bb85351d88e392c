/*
 * Binds the fragment_tab_simulation layout, whose root is a NestedScrollView, to a Banner, a
 * RecyclerView, seven LinearLayouts and two RelativeLayouts. inflate creates the tree and
 * delegates to bind. bind checks each id in a fixed order, leaves through a labeled block at the
 * first missing one, and otherwise calls the private constructor, which stores every view in a
 * final field. The root is exposed twice, through getRoot() and as scrollView.
 */
package com.rentaren.tools.electrician.simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentaren.tools.electrician.simulation.R;
import com.youth.banner.Banner;

public final class FragmentTabSimulationBinding implements ViewBinding {
  /**
   * Same object as scrollView: both are assigned from the single root passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The view with R.id.banner in the layout must be a com.youth.banner Banner; any other class
   * makes the typed assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llContainerS;

  @NonNull
  public final LinearLayout llDraft;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llGoMores;

  @NonNull
  public final LinearLayout llMyWiring;

  @NonNull
  public final LinearLayout llWorks;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLeftCard;

  @NonNull
  public final RelativeLayout rlRightCard;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, reached only from bind after every lookup has succeeded. The seven LinearLayout
   * parameters sit next to each other, so their order must match the call in bind, because a swap
   * would still compile.
   */
  private FragmentTabSimulationBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llContainerS,
      @NonNull LinearLayout llDraft, @NonNull LinearLayout llFollow, @NonNull LinearLayout llGoMores,
      @NonNull LinearLayout llMyWiring, @NonNull LinearLayout llWorks,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlLeftCard,
      @NonNull RelativeLayout rlRightCard, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.banner = banner;
    this.llCollect = llCollect;
    this.llContainerS = llContainerS;
    this.llDraft = llDraft;
    this.llFollow = llFollow;
    this.llGoMores = llGoMores;
    this.llMyWiring = llMyWiring;
    this.llWorks = llWorks;
    this.recyclerView = recyclerView;
    this.rlLeftCard = rlLeftCard;
    this.rlRightCard = rlRightCard;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentTabSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the NestedScrollView itself. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tab_simulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabSimulationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so the throw below can name it. If both banner and
      // ll_works are missing, the message names banner because it is checked first.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_container_s;
      LinearLayout llContainerS = ViewBindings.findChildViewById(rootView, id);
      if (llContainerS == null) {
        break missingId;
      }

      id = R.id.ll_draft;
      LinearLayout llDraft = ViewBindings.findChildViewById(rootView, id);
      if (llDraft == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_go_mores;
      LinearLayout llGoMores = ViewBindings.findChildViewById(rootView, id);
      if (llGoMores == null) {
        break missingId;
      }

      id = R.id.ll_my_wiring;
      LinearLayout llMyWiring = ViewBindings.findChildViewById(rootView, id);
      if (llMyWiring == null) {
        break missingId;
      }

      id = R.id.ll_works;
      LinearLayout llWorks = ViewBindings.findChildViewById(rootView, id);
      if (llWorks == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_left_card;
      RelativeLayout rlLeftCard = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftCard == null) {
        break missingId;
      }

      id = R.id.rl_right_card;
      RelativeLayout rlRightCard = ViewBindings.findChildViewById(rootView, id);
      if (rlRightCard == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a NestedScrollView throws
      // ClassCastException only after all 11 lookups above pass.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentTabSimulationBinding((NestedScrollView) rootView, banner, llCollect,
          llContainerS, llDraft, llFollow, llGoMores, llMyWiring, llWorks, recyclerView, rlLeftCard,
          rlRightCard, scrollView);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message; for
    // example, it ends in id/rl_left_card when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
