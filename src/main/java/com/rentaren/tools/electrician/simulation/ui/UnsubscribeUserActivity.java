/*
 * Account-deletion page: the submit button opens a confirm dialog, and confirming asks the
 * presenter to unsubscribe. The success callback then opens MainActivity.
 */
package com.rentaren.tools.electrician.simulation.ui;

import android.view.View;

import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.selvitro.data.business.base.base.SnBaseActivity;

import unsubscribe.UnsubscribePresenter;

import unsubscribe.UnsubscribeContract;

import app.aspect.SingleClick;

import app.dialog.DeleteConfirmDialog;

/**
 * @desc 注销用户页面
 */
public class UnsubscribeUserActivity extends SnBaseActivity<UnsubscribePresenter> implements UnsubscribeContract.UnsubscribeView {


   /**
    * Created once and reused across taps.
    */
   private DeleteConfirmDialog unsubscribeDialog;

   @Override
   public int getLayoutId() {
      return R.layout.activity_unsubscribe_user;
   }

   @Override
   public void initData2() {
      if (presenter == null) {
         presenter = new UnsubscribePresenter();
      }
   }

   @Override
   public void initView() {
      // Only the submit button gets a click listener, and onClick ignores any other id.
      setOnClickListener(R.id.btn_submit);
   }

   @Override
   public void initData() {

   }

   @SingleClick
   @Override
   public void onClick(View view) {
      if (view.getId() == R.id.btn_submit) {
         showUnsubscribeDialog();
      }
   }

   @Override
   public void onUnsubscribeSuccess() {
      // Opens the main screen; this page itself is not finished here.
      startActivity(MainActivity.class);
   }

   /**
    * 注销提示框
    */
   private void showUnsubscribeDialog() {
      if (unsubscribeDialog == null) {
         unsubscribeDialog = new DeleteConfirmDialog(activity, "确认注销吗？", "取消", "注销");
         // "注销" on the right is the destructive choice; its text colour is set once, at creation.
         unsubscribeDialog.setRightTextColor(1);
      }
      // Set outside the null check, so every call replaces the listener on the reused dialog.
      unsubscribeDialog.setOnDialogClickListener(new DeleteConfirmDialog.DeleteConfirmListener() {
         @Override
         public void onLeftClick() {
            unsubscribeDialog.dismiss();
         }

         @Override
         public void onRightClick() {
            unsubscribeDialog.dismiss();
            // The deletion request is sent only from the right button, after the dialog is
            // dismissed.
            presenter.unsubscribe();
         }
      });
      unsubscribeDialog.show();
   }
}
