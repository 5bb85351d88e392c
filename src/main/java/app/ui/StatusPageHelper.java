/*
 * Drives a StatusLayout that the implementer supplies, to show loading, empty or error states or
 * to hide it. showStatus resolves the resource ids against the layout's context and passes them to
 * applyStatus, which shows the layout and sets its icon, hint and retry listener.
 * showLoadingAnimation shows an animation instead. showError picks between the network and request
 * error screens based on connectivity.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.selvitro.data.business.base.R;
import com.selvitro.data.business.base.widget.StatusLayout;

public interface StatusPageHelper {

    StatusLayout getStatusLayout();

    default void showStatus(@DrawableRes int icon, @StringRes int resId, StatusLayout.OnRetryListener listener) {
        Context context = getStatusLayout().getContext();
        applyStatus(ContextCompat.getDrawable(context, icon), context.getString(resId), listener);
    }

    default void showLoading() {
        showLoadingAnimation(R.raw.loading);
    }

    default void applyStatus(Drawable icon, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusLayout statusLayout = getStatusLayout();
        statusLayout.show();
        statusLayout.setIcon(icon);
        statusLayout.setHint(hint);
        statusLayout.setOnRetryListener(listener);
    }

    default void showEmpty() {
        // A null listener leaves the empty state with no retry action.
        showStatus(R.drawable.ic_status_empty_m_business, R.string.status_layout_no_data_m_business, null);
    }

    default void showLoadingAnimation(@RawRes int animResId) {
        StatusLayout statusLayout = getStatusLayout();
        statusLayout.show();
        statusLayout.setAnimResource(animResId);
        // The hint and listener are reset so that text or a retry action set by an earlier error
        // state does not carry over into loading.
        statusLayout.setHint("");
        statusLayout.setOnRetryListener(null);
    }

    default void hideStatus() {
        StatusLayout statusLayout = getStatusLayout();
        // Does nothing if there is no layout or if it is already hidden.
        if (statusLayout != null && statusLayout.isShow()) statusLayout.hide();
    }

    default void showError(StatusLayout.OnRetryListener listener) {
        // If no ConnectivityManager is available, control falls through to the generic request
        // error. If it is available and there is no active network, or that network is not
        // connected, the network error is shown instead.
        ConnectivityManager manager = ContextCompat.getSystemService(getStatusLayout().getContext(), ConnectivityManager.class);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                showStatus(R.drawable.ic_status_network_m_business, R.string.status_layout_error_network_m_business, listener);
                return;
            }
        }
        showStatus(R.drawable.ic_status_error_m_business, R.string.status_layout_error_request_m_business, listener);
    }

}
