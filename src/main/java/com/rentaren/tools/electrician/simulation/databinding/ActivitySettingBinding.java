/*
 * Gives typed access to the views of the activity_setting layout, whose root is a LinearLayout.
 * inflate creates the layout and passes its root to bind. bind resolves fourteen child ids in
 * turn: twelve as SettingBar, one as SwitchButton and one as a plain View. It throws naming the
 * first id it cannot resolve. Only when all fourteen resolve does it build the instance, which
 * from then on just holds the root and those views.
 */
package com.rentaren.tools.electrician.simulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SwitchButton;
import com.rentaren.tools.electrician.simulation.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * bind narrows this to LinearLayout by a cast, and getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar sbSettingAbout;

  @NonNull
  public final SettingBar sbSettingAuto;

  @NonNull
  public final SettingBar sbSettingCache;

  @NonNull
  public final SettingBar sbSettingDelUser;

  @NonNull
  public final SettingBar sbSettingExit;

  @NonNull
  public final SettingBar sbSettingLanguage;

  @NonNull
  public final SettingBar sbSettingPassword;

  @NonNull
  public final SettingBar sbSettingPhone;

  @NonNull
  public final SettingBar sbSettingPrivacy;

  @NonNull
  public final SettingBar sbSettingRemovePrivacy;

  /**
   * Its id shares the sb_setting prefix with the SettingBar rows, but the lookup types it as
   * SwitchButton. If the layout puts another class under that id, the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final SwitchButton sbSettingSwitch;

  @NonNull
  public final SettingBar sbSettingUpdate;

  @NonNull
  public final SettingBar sbSettingUserAgreement;

  /**
   * Typed only as View, so any view class under v_check_data satisfies bind; callers must cast to
   * use widget-specific methods.
   */
  @NonNull
  public final View vCheckData;

  /**
   * Private and called only from bind after all fourteen lookups succeed, which keeps every public
   * field non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar sbSettingAbout, @NonNull SettingBar sbSettingAuto,
      @NonNull SettingBar sbSettingCache, @NonNull SettingBar sbSettingDelUser,
      @NonNull SettingBar sbSettingExit, @NonNull SettingBar sbSettingLanguage,
      @NonNull SettingBar sbSettingPassword, @NonNull SettingBar sbSettingPhone,
      @NonNull SettingBar sbSettingPrivacy, @NonNull SettingBar sbSettingRemovePrivacy,
      @NonNull SwitchButton sbSettingSwitch, @NonNull SettingBar sbSettingUpdate,
      @NonNull SettingBar sbSettingUserAgreement, @NonNull View vCheckData) {
    this.rootView = rootView;
    this.sbSettingAbout = sbSettingAbout;
    this.sbSettingAuto = sbSettingAuto;
    this.sbSettingCache = sbSettingCache;
    this.sbSettingDelUser = sbSettingDelUser;
    this.sbSettingExit = sbSettingExit;
    this.sbSettingLanguage = sbSettingLanguage;
    this.sbSettingPassword = sbSettingPassword;
    this.sbSettingPhone = sbSettingPhone;
    this.sbSettingPrivacy = sbSettingPrivacy;
    this.sbSettingRemovePrivacy = sbSettingRemovePrivacy;
    this.sbSettingSwitch = sbSettingSwitch;
    this.sbSettingUpdate = sbSettingUpdate;
    this.sbSettingUserAgreement = sbSettingUserAgreement;
    this.vCheckData = vCheckData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves the same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself, not parent.
    // Attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block serves as an early exit. A failed lookup jumps past the return to the
    // error path, leaving id pointing at the missing view.
    missingId: {
      // Lookups follow the id names alphabetically. If both sb_setting_cache and sb_setting_exit
      // are missing, the cache id is the one reported.
      id = R.id.sb_setting_about;
      SettingBar sbSettingAbout = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingAbout == null) {
        break missingId;
      }

      id = R.id.sb_setting_auto;
      SettingBar sbSettingAuto = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingAuto == null) {
        break missingId;
      }

      id = R.id.sb_setting_cache;
      SettingBar sbSettingCache = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingCache == null) {
        break missingId;
      }

      id = R.id.sb_setting_del_user;
      SettingBar sbSettingDelUser = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingDelUser == null) {
        break missingId;
      }

      id = R.id.sb_setting_exit;
      SettingBar sbSettingExit = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingExit == null) {
        break missingId;
      }

      id = R.id.sb_setting_language;
      SettingBar sbSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingLanguage == null) {
        break missingId;
      }

      id = R.id.sb_setting_password;
      SettingBar sbSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingPassword == null) {
        break missingId;
      }

      id = R.id.sb_setting_phone;
      SettingBar sbSettingPhone = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingPhone == null) {
        break missingId;
      }

      id = R.id.sb_setting_privacy;
      SettingBar sbSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.sb_setting_remove_privacy;
      SettingBar sbSettingRemovePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingRemovePrivacy == null) {
        break missingId;
      }

      id = R.id.sb_setting_switch;
      SwitchButton sbSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingSwitch == null) {
        break missingId;
      }

      id = R.id.sb_setting_update;
      SettingBar sbSettingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingUpdate == null) {
        break missingId;
      }

      id = R.id.sb_setting_user_agreement;
      SettingBar sbSettingUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingUserAgreement == null) {
        break missingId;
      }

      // This is the last lookup; if it fails after thirteen successes, the message names
      // v_check_data.
      id = R.id.v_check_data;
      View vCheckData = ViewBindings.findChildViewById(rootView, id);
      if (vCheckData == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found.
      return new ActivitySettingBinding((LinearLayout) rootView, sbSettingAbout, sbSettingAuto,
          sbSettingCache, sbSettingDelUser, sbSettingExit, sbSettingLanguage, sbSettingPassword,
          sbSettingPhone, sbSettingPrivacy, sbSettingRemovePrivacy, sbSettingSwitch, sbSettingUpdate,
          sbSettingUserAgreement, vCheckData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
