/*
 * Declares the callbacks a My-tab view takes: sign-in state changes, user-info and red-dot
 * refreshes, load failure and software-update data.
 */
package mine;

import com.selvitro.data.http.core.bean.other.SoftUpdateBean;

import view.BaseView;

/**
 * The My tab and its presenter.
 */
public interface MyContract {

    interface MyView extends BaseView {
        void showLoggedIn();

        void showLoggedOut();

        void refreshUserInfo();

        void updateRedDot();

        void onLoginChanged();

        void onLoadFailed();

        void onSoftUpdate(SoftUpdateBean bean);
    }
}
