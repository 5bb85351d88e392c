package app.ui;

import androidx.annotation.StringRes;

import util.ToastUtils;

public interface ToastMixin {

    /**
     * All toasts go through ToastUtils, keeping display policy in one place.
     */
    default void toastRes(@StringRes int id) {
        ToastUtils.showRes(id);
    }

    default void toastObject(Object object) {
        ToastUtils.showObject(object);
    }

    default void toastText(CharSequence text) {
        ToastUtils.showText(text);
    }
}
