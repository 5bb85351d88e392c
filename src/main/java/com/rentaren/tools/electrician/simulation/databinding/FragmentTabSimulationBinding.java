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

/**
 * Typed view references for layout fragment_tab_simulation. The root is a NestedScrollView and is
 * exposed twice, as getRoot() and as the scrollView field. Every field is required, so bind throws
 * rather than leaving a field null.
 */
public final class FragmentTabSimulationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final LinearLayout containerS;

  @NonNull
  public final LinearLayout draft;

  @NonNull
  public final LinearLayout follow;

  @NonNull
  public final LinearLayout goMores;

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
   * Private so that only bind can create an instance, after every view has been found. The
   * rootView and scrollView arguments refer to the same object.
   */
  private FragmentTabSimulationBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull LinearLayout collect, @NonNull LinearLayout containerS, @NonNull LinearLayout draft,
      @NonNull LinearLayout follow, @NonNull LinearLayout goMores,
      @NonNull LinearLayout llMyWiring, @NonNull LinearLayout llWorks,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlLeftCard,
      @NonNull RelativeLayout rlRightCard, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.banner = banner;
    this.collect = collect;
    this.containerS = containerS;
    this.draft = draft;
    this.follow = follow;
    this.goMores = goMores;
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

  @NonNull
  public static FragmentTabSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching it, then added by hand. This way the returned root is
   * always the layout's own NestedScrollView and never the parent. attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentTabSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      // The Banner type comes from the library; a different view class under this ID fails when
      // the found view is assigned to this type.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.ll_container_s;
      LinearLayout containerS = ViewBindings.findChildViewById(rootView, id);
      if (containerS == null) {
        break missingId;
      }

      id = R.id.ll_draft;
      LinearLayout draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.ll_go_mores;
      LinearLayout goMores = ViewBindings.findChildViewById(rootView, id);
      if (goMores == null) {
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

      // Cast and not looked up, because the scroll view is the root itself. Any other root type
      // throws a ClassCastException before the binding is built.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentTabSimulationBinding((NestedScrollView) rootView, banner, collect,
          containerS, draft, follow, goMores, llMyWiring, llWorks, recyclerView, rlLeftCard,
          rlRightCard, scrollView);
    }
    // Only reached by a break. id is always the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
