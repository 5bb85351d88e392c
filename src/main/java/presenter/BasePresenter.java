/*
 * Declares the calls every screen makes on its presenter: attaching and detaching its view, and
 * handing it Rx subscriptions to hold.
 */
package presenter;

import io.reactivex.disposables.Disposable;

import view.BaseView;

/**
 * The presenter side of every MVP screen; app.mvp.BasePresenter is the class that implements it.
 */
public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();

    void addSubscribe(Disposable disposable);
}
