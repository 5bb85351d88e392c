package home;

import android.app.Activity;
import android.content.Context;

import com.selvitro.data.http.core.bean.other.SoftUpdateBean;

import view.BaseView;

/**
 * Main screen contract: tab switches, reward-video requests, the update status and the app's
 * foreground/background changes reach the screen through its presenter.
 */
public interface MainContract {

    interface MainView extends BaseView {
        void loadRewardVideo(Context context);

        void onRewardVideoRequested(Context context, int type);

        void onSoftUpdate(SoftUpdateBean bean, boolean isUserTriggered);

        void onTabChanged(int position);

        void navigateToLogin();

        void onAppForeground(Activity activity);

        void onAppBackground(Activity activity);

        void showLoading();

        void hideLoading();
    }
}
