/*
 * The settings view adds one callback, told after a logout has succeeded.
 */
package setting;

import view.BaseView;

/**
 * The settings screen and its presenter (setting.SettingPresenter).
 */
public interface SettingContract {

    interface SettingView extends BaseView {
        void onLogoutSuccess();
    }
}
