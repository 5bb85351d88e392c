/*
 * SplashPresenter calls onSplashReady from start(), onSplashTimeout when its timer fires and
 * initAndStart when the init event arrives.
 */
package splash;

import view.BaseView;

/**
 * Launch screen contract: the presenter says when the splash may go on, when its ad has waited long
 * enough, and when consent given on the browse-only screen should start the app.
 */
public interface SplashContract {

    interface View extends BaseView {
        void onSplashReady();

        void onSplashTimeout();

        void goToMain();

        void initAndStart();

        void onSplashSkipped();
    }
}
