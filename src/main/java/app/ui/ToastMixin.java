/*
 * Shows short toasts through ToastUtils from a string resource, from any object via String.valueOf
 * (so null shows as "null"), or from text.
 */
package app.ui;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;

public interface ToastMixin {

    default void toastRes(@StringRes int id) {
        ToastUtils.showShort(id);
    }

    default void toastObject(Object object) {
        ToastUtils.showShort(String.valueOf(object));
    }

    default void toastText(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
