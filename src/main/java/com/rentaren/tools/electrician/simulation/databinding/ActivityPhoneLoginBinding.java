/*
 * Gives typed access to the views of the activity_phone_login layout. Either inflate overload
 * creates the layout and passes its root to bind. bind looks up fifteen child views by id and
 * throws, naming the first id it cannot find. Otherwise it hands the root and all fifteen views to
 * the private constructor. The instance then only stores those references: getRoot returns the
 * RelativeLayout root, and the public fields expose the children.
 */
package com.rentaren.tools.electrician.simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.RegexEditText;
import com.rentaren.tools.electrician.simulation.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * bind casts this to RelativeLayout, so a layout whose outermost view has another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null, because the constructor is only reached from bind
   * after each lookup has succeeded; callers need no null checks.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CountdownView cvRegisterCountdown;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llContainerCheckMode;

  @NonNull
  public final LinearLayout llContainerQq;

  @NonNull
  public final LinearLayout llContainerWechat;

  @NonNull
  public final LinearLayout llLoingAccount;

  @NonNull
  public final RegexEditText edKey;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final RelativeLayout rlNavigationBar;

  @NonNull
  public final RegexEditText edUserName;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Private, so bind is the only way to build an instance. The parameters follow field order, not
   * bind's lookup order, so adding a view means editing both places.
   */
  private ActivityPhoneLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox checkBox, @NonNull CountdownView cvRegisterCountdown,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llContainerCheckMode,
      @NonNull LinearLayout llContainerQq, @NonNull LinearLayout llContainerWechat,
      @NonNull LinearLayout llLoingAccount, @NonNull RegexEditText edKey, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNavBack, @NonNull RelativeLayout rlNavigationBar,
      @NonNull RegexEditText edUserName, @NonNull TextView tvAgreement,
      @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkBox = checkBox;
    this.cvRegisterCountdown = cvRegisterCountdown;
    this.llAgreement = llAgreement;
    this.llContainerCheckMode = llContainerCheckMode;
    this.llContainerQq = llContainerQq;
    this.llContainerWechat = llContainerWechat;
    this.llLoingAccount = llLoingAccount;
    this.edKey = edKey;
    this.ivIcon = ivIcon;
    this.ivNavBack = ivNavBack;
    this.rlNavigationBar = rlNavigationBar;
    this.edUserName = edUserName;
    this.tvAgreement = tvAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root stays detached until a caller adds getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the root gets layout params for that parent and
    // inflate still returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block and skips its return, so the lines after the
    // block run only when a view is missing.
    missingId: {
      // Lookups follow the alphabetical order of the id names. id is set before each one, so after
      // a break it still holds the failing id.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cv_register_countdown;
      CountdownView cvRegisterCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cvRegisterCountdown == null) {
        break missingId;
      }

      // Example: if btn_submit, check_box and cv_register_countdown are found but ed_key is
      // absent, the break leaves id = R.id.ed_key. The message then ends with that id's resource
      // name, in the form package:id/ed_key.
      id = R.id.ed_key;
      RegexEditText edKey = ViewBindings.findChildViewById(rootView, id);
      if (edKey == null) {
        break missingId;
      }

      id = R.id.ed_userName;
      RegexEditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_container_check_mode;
      LinearLayout llContainerCheckMode = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCheckMode == null) {
        break missingId;
      }

      id = R.id.ll_container_qq;
      LinearLayout llContainerQq = ViewBindings.findChildViewById(rootView, id);
      if (llContainerQq == null) {
        break missingId;
      }

      id = R.id.ll_container_wechat;
      LinearLayout llContainerWechat = ViewBindings.findChildViewById(rootView, id);
      if (llContainerWechat == null) {
        break missingId;
      }

      id = R.id.ll_loing_account;
      LinearLayout llLoingAccount = ViewBindings.findChildViewById(rootView, id);
      if (llLoingAccount == null) {
        break missingId;
      }

      id = R.id.rl_navigation_bar;
      RelativeLayout rlNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (rlNavigationBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      return new ActivityPhoneLoginBinding((RelativeLayout) rootView, btnSubmit, checkBox,
          cvRegisterCountdown, llAgreement, llContainerCheckMode, llContainerQq, llContainerWechat,
          llLoingAccount, edKey, ivIcon, ivNavBack, rlNavigationBar, edUserName, tvAgreement,
          tvPrivacyPolicy);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
