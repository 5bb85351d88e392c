/*
 * Base fragment for presenter-based screens. It forwards loading-dialog calls to its host
 * SnBaseActivity, shows toasts on the activity's UI thread only while it is added, and keeps its
 * own wheel progress dialog. The presenter lifecycle spans three callbacks. onViewCreated calls
 * the subclass hook inject and then attaches mPresenter, so inject is where mPresenter should be
 * set. onDestroyView detaches it and dismisses the progress dialog, and onDetach drops the
 * reference.
 */
package com.selvitro.data.business.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.selvitro.baselibrary.base.fragment.AbstractSimpleFragment;
import com.selvitro.view.dialog.zz.WheelProgressDialog;

import app.share.BusinessToast;

import presenter.BasePresenter;

import view.BaseView;

public abstract class SnBaseFragment<T extends BasePresenter,A extends SnBaseActivity> extends AbstractSimpleFragment<A> implements  BaseView {

    public String TAG = "打印-Fragment";

    public T mPresenter;

    public abstract void inject();
    /**
     * Reads the host's dialog state, which counts requests from the activity and all its fragments
     * together.
     */
    public boolean isShowDialog() {
        A activity = (A) getAttachActivity();
        if (activity == null) {
            return false;
        }
        return activity.isShowDialog();
    }

    @Override
    public FragmentActivity getViewContext() {
        return getActivity();
    }


    /**
     * Decrements the host's shared counter, so each showDialog here needs one matching hideDialog
     * to let the dialog close.
     */
    public void hideDialog() {
        A activity = (A) getAttachActivity();
        if (activity == null) {
            return;
        }
        activity.hideDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        hideDialog();
    }


    public void showDialog() {
        A activity = (A) getAttachActivity();
        if (activity == null) {
            return;
        }
        activity.showDialog();
    }


    @Override
    public void showLoadingDialog() {
        showDialog();
    }

    @Override
    public void showErrorMsg(@NonNull String errorMsg) {
        // isAdded guards getActivity, which returns null once the fragment is no longer attached.
        if (isAdded()) {
            getActivity().runOnUiThread(() -> BusinessToast.show(errorMsg));
        }

    }

    @Override public void showNormal() {}

    @Override
    public void showError() {}

    @Override
    public void reload() {}

    @Override
    public void showLoginView() {}

    @Override
    public void showLogoutView() {}

    @Override
    public void showToast(String msg, int time) {
        if (isAdded()) {
            getActivity().runOnUiThread(() -> BusinessToast.showWithDuration(msg, time));
        }
    }

    @Override
    public void showToast(String msg) {
        if (isAdded()) {
            getActivity().runOnUiThread(() -> BusinessToast.show(msg));
        }
    }

    /**
     * Overload that builds the Intent with the host activity as context; a null bundle adds no
     * extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent mIntent = new Intent();
        mIntent.setClass(getActivity(), cls);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        startActivity(mIntent);
    }

    @Override
    public void showWheelProgressDialog(int progress, String toast) {
        if (isAdded()) {
            // Same reuse rules as the activity version: created once, re-shown if hidden, message
            // replaced if visible. Calls made while not added are dropped.
            if (wheelProgressDialog == null) {
                wheelProgressDialog = new WheelProgressDialog(getActivity());
                wheelProgressDialog.setCancelable(false);
                wheelProgressDialog.setMessage(toast).show();
                wheelProgressDialog.setProgress(progress);

            } else {
                if (!wheelProgressDialog.isShowing()) {
                    wheelProgressDialog.setMessage(toast).show();
                } else {
                    wheelProgressDialog.setMessage(toast);
                }
                wheelProgressDialog.setProgress(progress);
            }
        }
    }
    private WheelProgressDialog wheelProgressDialog;//显示进度dialog，不会消失，直到手动关闭或使用新的toast内容显示

    @Override
    public void closeWheelProgressDialog() {
        if (isAdded()) {
            if (wheelProgressDialog != null) {
                wheelProgressDialog.dismiss();
            }
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // inject runs before the attach so the presenter it assigns is attached in the same
        // callback.
        inject();
        if (mPresenter != null)
            mPresenter.attachView(this);
    }

    @Override
    public void onDetach() {
        // Drops the reference after detachView has already run in onDestroyView; a later
        // onViewCreated relies on inject to set it again.
        super.onDetach();
        if (mPresenter != null) {
            mPresenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The view is detached here, but the presenter reference is kept until onDetach; it stays
        // non-null between these callbacks. The progress dialog goes with the view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // The dialog is dismissed but kept, so a recreated view reuses the same instance.
        if (wheelProgressDialog != null) {
            wheelProgressDialog.dismiss();
        }
        super.onDestroyView();

    }
}
