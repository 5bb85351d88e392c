/*
 * Settings screen that shows or hides the account rows by login state, routes taps on its rows,
 * and runs two confirm dialogs: one signs out after revoking WeChat and QQ authorization, the
 * other withdraws privacy consent and closes the app. Taps go through onClick either to the
 * presenter or to a dialog. The view callback onLogoutSuccess closes the page. Both dialogs are
 * built on first use and kept in fields, so later taps reuse the same instance.
 */
package com.rentaren.tools.electrician.simulation.ui;

import android.view.View;

import com.hjq.widget.layout.SettingBar;
import com.rentaren.tools.electrician.simulation.R;
import com.selvitro.data.business.base.base.SnBaseActivity;
import com.selvitro.data.business.base.mvp.webview.BrowserActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import setting.SettingPresenter;

import setting.SettingContract;

import java.util.Map;

import manager.AppManager;

import app.aspect.SingleClick;

import app.util.UserPrefs;

import app.config.AppConfig;

import app.config.UserStore;

import app.dialog.DeleteConfirmDialog;

/**
 * 备注：设置
 */
public class SetActivity extends SnBaseActivity<SettingPresenter> implements SettingContract.SettingView {


   /**
    * 注销账号
    */
   private SettingBar delUserBar;
   /**
    * 退出登录
    */
   private SettingBar exitBar;
   /**
    * Built on the first sign-out tap and then reused; its listener is attached only when it is
    * created.
    */
   private DeleteConfirmDialog logoutDialog;
   /**
    * Passed to both deleteOauth calls; every callback is empty, so the result of revoking
    * authorization is ignored and sign-out goes ahead either way.
    */
   public UMAuthListener authListener = new UMAuthListener() {

      /**
       * @desc 授权开始的回调
       * @param platform 平台名称
       */
      @Override
      public void onStart(SHARE_MEDIA platform) {
      }

      /**
       * @desc 授权成功的回调
       * @param platform 平台名称
       * @param action 行为序号
       * @param data 用户资料返回
       */
      @Override
      public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

      }

      /**
       * @desc 授权失败的回调
       * @param platform 平台名称
       * @param action 行为序号
       * @param t 错误原因
       */
      @Override
      public void onError(SHARE_MEDIA platform, int action, Throwable t) {
      }

      /**
       * @desc 授权取消的回调
       * @param platform 平台名称
       * @param action 行为序号
       */
      @Override
      public void onCancel(SHARE_MEDIA platform, int action) {
      }
   };
   /**
    * Built and reused like logoutDialog, but here the destructive choice is the left button.
    */
   private DeleteConfirmDialog revokePrivacyDialog;

   @Override
   public int getLayoutId() {
      return R.layout.activity_setting;
   }

   @Override
   public void initData2() {
      // A presenter is created only if the base class has not already supplied one.
      if (presenter == null) {
         presenter = new SettingPresenter();
      }
   }

   @Override
   public void initView() {
      delUserBar = findViewById(R.id.sb_setting_del_user);
      exitBar = findViewById(R.id.sb_setting_exit);
      // Nine ids are registered, but onClick has cases for six of them; taps on the other three
      // reach default and do nothing.
      setOnClickListener(R.id.sb_setting_phone, R.id.sb_setting_password,
          R.id.sb_setting_privacy, R.id.sb_setting_user_agreement,
          R.id.sb_setting_cache, R.id.sb_setting_del_user, R.id.sb_setting_remove_privacy,
          R.id.sb_setting_exit,R.id.v_check_data);
   }

   @Override
   public void initData() {
      // Login state is read once here. GONE takes both rows out of the layout, so a guest sees
      // neither account deletion nor sign-out.
      if (UserPrefs.isLoggedIn()) {
         delUserBar.setVisibility(View.VISIBLE);
         exitBar.setVisibility(View.VISIBLE);
      } else {
         delUserBar.setVisibility(View.GONE);
         exitBar.setVisibility(View.GONE);
      }
   }

   @SingleClick
   @Override
   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.sb_setting_cache:
            presenter.clear();
            break;
         case R.id.sb_setting_exit:
            showLogoutDialog();
            break;
         case R.id.sb_setting_del_user:
            // Account deletion runs on its own page, which has its own confirmation.
            startActivity(UnsubscribeUserActivity.class);
            break;
         case R.id.sb_setting_privacy:
            BrowserActivity.start(activity, "隐私政策", UserPrefs.getPrivacyPolicyUrl());
            break;
         case R.id.sb_setting_user_agreement:
            BrowserActivity.start(activity, "用户协议", UserPrefs.getUserAgreementUrl());
            break;
         case R.id.sb_setting_remove_privacy:
            showRevokePrivacyDialog();
            break;

         default:
            break;
      }
   }

   /**
    * 退出登录对话框
    */
   private void showLogoutDialog() {
      if (logoutDialog == null) {
         logoutDialog = new DeleteConfirmDialog(activity, "确定退出登录吗？", "取消", "确定");
         logoutDialog.setOnDialogClickListener(new DeleteConfirmDialog.DeleteConfirmListener() {
            @Override
            public void onLeftClick() {
               logoutDialog.dismiss();
            }

            @Override
            public void onRightClick() {
               logoutDialog.dismiss();
               // Authorization on both platforms is revoked before the presenter logout call; the
               // results go to authListener, which does nothing with them.
               UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, authListener);
               UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, authListener);

               presenter.logout();
            }
         });
      }
      logoutDialog.show();
   }

   /**
    * 撤回隐私对话框
    */
   private void showRevokePrivacyDialog() {
      if (revokePrivacyDialog == null) {
         revokePrivacyDialog = new DeleteConfirmDialog(this, "撤回同意将退出本应用，我们无法再继续为您提供服务", "撤回并退出", "继续使用");
         revokePrivacyDialog.setOnDialogClickListener(new DeleteConfirmDialog.DeleteConfirmListener() {
            @Override
            public void onLeftClick() {
               // The left button is "撤回并退出". The consent flag is stored as false in MMKV, then the
               // user session is cleared, and finally the app is exited through AppManager.
               revokePrivacyDialog.dismiss();
               //不同意隐私
               AppConfig.getMmkv().putBoolean(AppConfig.IS_AGREE_PRIVACY_KEY, false);
               //退出登录
               UserStore.logout();
               AppManager.getInstance().exitApp();

            }

            @Override
            public void onRightClick() {
               // The right button, "继续使用", only closes the dialog and leaves consent and login
               // untouched.
               revokePrivacyDialog.dismiss();
            }
         });
      }
      revokePrivacyDialog.show();
   }

   @Override
   public void onLogoutSuccess() {
      // View callback for a completed logout; the page is closed rather than refreshed.
      finish();
   }


}
