package login;

import view.BaseView;

/**
 * Sign-in screens (by phone code, by account, by WeChat/QQ) and their presenter.
 */
public interface LoginContract {

    interface View extends BaseView {
        void onCodeSent();

        void onLoginSuccess();

        /** Another sign-in screen finished the sign-in, so this one closes too. */
        void onCloseLogin();

        void onAccountLogin(String unionid);

        void onLoginFailed(String openId);
    }
}
