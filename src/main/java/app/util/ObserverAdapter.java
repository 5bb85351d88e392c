/*
 * Base RxJava observer that turns stream errors into view feedback and leaves onNext to
 * subclasses. The constructors set an optional fixed error message and whether view.showError is
 * called, which defaults to true.
 */
package app.util;

import android.text.TextUtils;

import app.config.UserStore;

import app.entity.ApiException;

import view.BaseView;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

public abstract class ObserverAdapter<T> extends DisposableObserver<T> {

    private BaseView view;
    private boolean showError = true;
    private String errorMessage;

    public ObserverAdapter(BaseView view) {
        this.view = view;
    }

    public ObserverAdapter(BaseView view, String errorMessage) {
        this.view = view;
        this.errorMessage = errorMessage;
    }

    public ObserverAdapter(BaseView view, boolean showError) {
        this.view = view;
        this.showError = showError;
    }

    public ObserverAdapter(BaseView view, String errorMessage, boolean showError) {
        this.view = view;
        this.errorMessage = errorMessage;
        this.showError = showError;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            //退出登录
            if (((ApiException) e).getCode() == -10022||((ApiException) e).getCode() == -10022) {
                UserStore.logout();
                if (view != null) {
                    view.showToast("");
                }
                return;
            }
        }

        // Without a view, only the logout case above has any effect.
        if (view == null) return;
        // A non-empty fixed message replaces whatever text the error carries.
        if(errorMessage !=null && !TextUtils.isEmpty(errorMessage)){
            view.showErrorMsg(errorMessage);
        }else{
            if (e instanceof ApiException) {
                view.showErrorMsg(e.getMessage());
            } else if (e instanceof HttpException) {
                view.showErrorMsg("");
            } else {
                view.showErrorMsg("" + e.getMessage());
            }
        }

        // Runs after the message, whichever message branch was taken.
        if (showError) {
            view.showError();
        }
    }
}
