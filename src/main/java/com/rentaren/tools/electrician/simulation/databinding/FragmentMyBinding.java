/*
 * Gives typed, non-null access to 32 views of the fragment_my layout and to its SwipeRefreshLayout
 * root. Instances come only from the static inflate methods or from bind. inflate builds the view
 * tree from R.layout.fragment_my and hands it to bind. bind looks up every required id beneath the
 * root in a fixed order and passes the results to the private constructor. If any id is absent,
 * bind throws at the first one rather than returning a partly filled object.
 */
package com.rentaren.tools.electrician.simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentaren.tools.electrician.simulation.R;

/**
 * Holds references only: no method here sets text, visibility or listeners on any view. Every
 * field is final and assigned once, so a binding always reflects the one tree it was built from,
 * and re-inflating yields a new binding.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot(). bind also assigns this same object to
   * swipeRefresh, so both names refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout rlAnim;

  /**
   * Filled from R.id.tv_app_icp. Several fields are named differently from their ids (container
   * from ll_container, nameText from tv_name, feedbackNewMsg from tv_feedback_newmsg, vipEndTime
   * from tv_vip_endtime, kt from tv_kt), so when editing the layout, search by id rather than by
   * field name.
   */
  @NonNull
  public final TextView appIcp;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerLogin;

  @NonNull
  public final LinearLayout containerUid;

  @NonNull
  public final LinearLayout containerUsercenterMenu;

  @NonNull
  public final LinearLayout containerVipCard;

  @NonNull
  public final TextView feedbackNewMsg;

  @NonNull
  public final TextView goldVipEndTime1;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivUpdateRed;

  @NonNull
  public final ImageView ivVipMarkGold;

  @NonNull
  public final TextView kt;

  @NonNull
  public final LinearLayout llItemAboutMe;

  @NonNull
  public final LinearLayout llItemFeedback;

  @NonNull
  public final LinearLayout llItemHelp;

  @NonNull
  public final LinearLayout llItemPrivacyPolicy;

  @NonNull
  public final LinearLayout llItemService;

  @NonNull
  public final LinearLayout llItemShare;

  @NonNull
  public final LinearLayout llItemUseragreement;

  @NonNull
  public final LinearLayout llItemVersion;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView nameText;

  /**
   * Not looked up by id: bind assigns the root itself here, so swipeRefresh and getRoot() return
   * the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUidCopy;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVipCardTitle;

  @NonNull
  public final TextView vipEndTime;

  /**
   * Private, so the only way to build an instance is through bind, after every argument has been
   * found non-null. There are 15 LinearLayout and 11 TextView parameters next to each other, so a
   * swapped pair would still compile but store the wrong views; keep the order identical to the
   * call in bind.
   */
  private FragmentMyBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RelativeLayout rlAnim,
      @NonNull TextView appIcp, @NonNull LinearLayout container,
      @NonNull LinearLayout containerLogin, @NonNull LinearLayout containerUid,
      @NonNull LinearLayout containerUsercenterMenu, @NonNull LinearLayout containerVipCard,
      @NonNull TextView feedbackNewMsg, @NonNull TextView goldVipEndTime1,
      @NonNull ImageView ivHeader, @NonNull ImageView ivNotice, @NonNull ImageView ivSet,
      @NonNull ImageView ivUpdateRed, @NonNull ImageView ivVipMarkGold, @NonNull TextView kt,
      @NonNull LinearLayout llItemAboutMe, @NonNull LinearLayout llItemFeedback,
      @NonNull LinearLayout llItemHelp, @NonNull LinearLayout llItemPrivacyPolicy,
      @NonNull LinearLayout llItemService, @NonNull LinearLayout llItemShare,
      @NonNull LinearLayout llItemUseragreement, @NonNull LinearLayout llItemVersion,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llVip, @NonNull TextView nameText,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvLogin, @NonNull TextView tvUid,
      @NonNull TextView tvUidCopy, @NonNull TextView tvVersion, @NonNull TextView tvVipCardTitle,
      @NonNull TextView vipEndTime) {
    this.rootView = rootView;
    this.rlAnim = rlAnim;
    this.appIcp = appIcp;
    this.container = container;
    this.containerLogin = containerLogin;
    this.containerUid = containerUid;
    this.containerUsercenterMenu = containerUsercenterMenu;
    this.containerVipCard = containerVipCard;
    this.feedbackNewMsg = feedbackNewMsg;
    this.goldVipEndTime1 = goldVipEndTime1;
    this.ivHeader = ivHeader;
    this.ivNotice = ivNotice;
    this.ivSet = ivSet;
    this.ivUpdateRed = ivUpdateRed;
    this.ivVipMarkGold = ivVipMarkGold;
    this.kt = kt;
    this.llItemAboutMe = llItemAboutMe;
    this.llItemFeedback = llItemFeedback;
    this.llItemHelp = llItemHelp;
    this.llItemPrivacyPolicy = llItemPrivacyPolicy;
    this.llItemService = llItemService;
    this.llItemShare = llItemShare;
    this.llItemUseragreement = llItemUseragreement;
    this.llItemVersion = llItemVersion;
    this.llLogin = llLogin;
    this.llVip = llVip;
    this.nameText = nameText;
    this.swipeRefresh = swipeRefresh;
    this.tvLogin = tvLogin;
    this.tvUid = tvUid;
    this.tvUidCopy = tvUidCopy;
    this.tvVersion = tvVersion;
    this.tvVipCardTitle = tvVipCardTitle;
    this.vipEndTime = vipEndTime;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeRefreshLayout, so callers can use refresh
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no layout params from a container and is
   * left detached.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, passing parent only so LayoutInflater can build
   * layout params that suit that container. Inflating with true would return parent instead of the
   * layout root, and bind's SwipeRefreshLayout cast would then fail. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation. bind searches only below the layout root, so whether
      // the root is attached does not change which views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one produced by inflate. Each step
   * stores the id before its lookup, so when a lookup returns null the break leaves id naming
   * exactly that view. Lookups run in the order shown, so if two views are missing, only the
   * earlier one in this sequence is reported.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: any break skips the return and falls through to
    // the throw after the block.
    missingId: {
      id = R.id.iv_header;
      // findChildViewById searches the descendants of rootView and returns the first match. The
      // result is cast to the declared type, so a view with this id but of another class throws
      // ClassCastException here, not the missing-id error.
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.iv_update_red;
      ImageView ivUpdateRed = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateRed == null) {
        break missingId;
      }

      id = R.id.iv_vip_mark_gold;
      ImageView ivVipMarkGold = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMarkGold == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_container_login;
      LinearLayout containerLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerLogin == null) {
        break missingId;
      }

      id = R.id.ll_container_uid;
      LinearLayout containerUid = ViewBindings.findChildViewById(rootView, id);
      if (containerUid == null) {
        break missingId;
      }

      id = R.id.ll_container_usercenter_menu;
      LinearLayout containerUsercenterMenu = ViewBindings.findChildViewById(rootView, id);
      if (containerUsercenterMenu == null) {
        break missingId;
      }

      id = R.id.ll_container_vip_card;
      LinearLayout containerVipCard = ViewBindings.findChildViewById(rootView, id);
      if (containerVipCard == null) {
        break missingId;
      }

      id = R.id.ll_item_about_me;
      LinearLayout llItemAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (llItemAboutMe == null) {
        break missingId;
      }

      id = R.id.ll_item_feedback;
      LinearLayout llItemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llItemFeedback == null) {
        break missingId;
      }

      id = R.id.ll_item_help;
      LinearLayout llItemHelp = ViewBindings.findChildViewById(rootView, id);
      if (llItemHelp == null) {
        break missingId;
      }

      id = R.id.ll_item_privacy_policy;
      LinearLayout llItemPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llItemPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_item_service;
      LinearLayout llItemService = ViewBindings.findChildViewById(rootView, id);
      if (llItemService == null) {
        break missingId;
      }

      id = R.id.ll_item_share;
      LinearLayout llItemShare = ViewBindings.findChildViewById(rootView, id);
      if (llItemShare == null) {
        break missingId;
      }

      id = R.id.ll_item_useragreement;
      LinearLayout llItemUseragreement = ViewBindings.findChildViewById(rootView, id);
      if (llItemUseragreement == null) {
        break missingId;
      }

      id = R.id.ll_item_version;
      LinearLayout llItemVersion = ViewBindings.findChildViewById(rootView, id);
      if (llItemVersion == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.rl_anim;
      RelativeLayout rlAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlAnim == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the root is not a SwipeRefreshLayout, this throws
      // ClassCastException, but only after the 21 lookups above have all succeeded.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_app_icp;
      TextView appIcp = ViewBindings.findChildViewById(rootView, id);
      if (appIcp == null) {
        break missingId;
      }

      id = R.id.tv_feedback_newmsg;
      TextView feedbackNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNewMsg == null) {
        break missingId;
      }

      id = R.id.tv_gold_vip_endtime1;
      TextView goldVipEndTime1 = ViewBindings.findChildViewById(rootView, id);
      if (goldVipEndTime1 == null) {
        break missingId;
      }

      id = R.id.tv_kt;
      TextView kt = ViewBindings.findChildViewById(rootView, id);
      if (kt == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_uid_copy;
      TextView tvUidCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvUidCopy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_vip_card_title;
      TextView tvVipCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_endtime;
      TextView vipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vipEndTime == null) {
        break missingId;
      }

      return new FragmentMyBinding((SwipeRefreshLayout) rootView, rlAnim, appIcp, container,
          containerLogin, containerUid, containerUsercenterMenu, containerVipCard, feedbackNewMsg,
          goldVipEndTime1, ivHeader, ivNotice, ivSet, ivUpdateRed, ivVipMarkGold, kt,
          llItemAboutMe, llItemFeedback, llItemHelp, llItemPrivacyPolicy, llItemService, llItemShare,
          llItemUseragreement, llItemVersion, llLogin, llVip, nameText, swipeRefresh, tvLogin,
          tvUid, tvUidCopy, tvVersion, tvVipCardTitle, vipEndTime);
    }
    // Example: if ll_item_help is absent, id still holds R.id.ll_item_help here, getResourceName
    // returns the full "package:id/ll_item_help" form, and the message ends with that name. The
    // error is thrown as a NullPointerException, so code catching other exception types will not
    // intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
