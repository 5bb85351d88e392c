/*
 * Fragment base that forwards loading-dialog calls to its host SnBaseActivity and also acts as a
 * request callback. A request's start shows the dialog and its end hides it. A failure toasts the
 * exception message, and a success toasts the message of an HttpData result. Each dialog call does
 * nothing when no activity is attached, and isShowDialog then reports false.
 */
package com.selvitro.data.business.base.base;

import com.hjq.base.BaseFragment;
import com.selvitro.data.http.core.bean.HttpData;

import app.download.ResultCallback;
import app.ui.ToastMixin;

import okhttp3.Call;

/**
 *    desc   : 项目 Fragment 基类
 */
public abstract class AppFragment<A extends SnBaseActivity> extends BaseFragment<A>
        implements ToastMixin, ResultCallback<Object> {

    public boolean isShowDialog() {
        SnBaseActivity activity = getAttachActivity();
        if (activity == null) {
            return false;
        }
        return activity.isShowDialog();
    }

    public void hideDialog() {
        SnBaseActivity activity = getAttachActivity();
        if (activity == null) {
            return;
        }
        activity.hideDialog();
    }

    public void showDialog() {
        SnBaseActivity activity = getAttachActivity();
        if (activity == null) {
            return;
        }
        activity.showDialog();
    }

    @Override
    public void onStart(Call call) {
        showDialog();
    }

    @Override
    public void onFail(Exception e) {
        toastText(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    public void onSucceed(Object result) {
        // A result of any other type is ignored, so no toast appears for it.
        if (!(result instanceof HttpData)) {
            return;
        }

        toastText(((HttpData<?>) result).getMessage());
    }
}
