/*
 * Lists what a presenter may ask of its screen: its activity, loading and progress dialogs,
 * toasts, error and normal states, reloading, and the login and logout views.
 */
package view;

import androidx.fragment.app.FragmentActivity;

/**
 * The view side of every MVP screen: SnBaseActivity and SnBaseFragment implement it, and
 * ObserverAdapter reports request errors through it.
 */
public interface BaseView {
    FragmentActivity getViewContext();

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showToast(String msg);

    void showToast(String msg, int time);

    void showErrorMsg(String errorMsg);

    void showNormal();

    void showError();

    void reload();

    void showLoginView();

    void showLogoutView();

    void showWheelProgressDialog(int progress, String toast);

    void closeWheelProgressDialog();
}
