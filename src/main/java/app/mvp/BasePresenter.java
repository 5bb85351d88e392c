/*
 * Base presenter that holds the attached view, the shared ApiServiceImpl instance and a lazily
 * created CompositeDisposable for Rx subscriptions; detachView clears the view and disposes every
 * collected subscription.
 */
package app.mvp;

import view.BaseView;

import app.api.ApiServiceImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends BaseView> implements presenter.BasePresenter<T> {

    public String logTag = "打印--Presenter";
    public T view; // 实例化T表示的view
    public ApiServiceImpl dataManager;
    private CompositeDisposable disposables;

    public BasePresenter() {
        dataManager = ApiServiceImpl.getInstance();
    }

    @Override
    public void attachView(T view) {
        /* 将view赋值给当前子类 */
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // The disposed composite stays in the field, and RxJava disposes anything added to a
        // disposed CompositeDisposable at once, so subscriptions added after detachView are
        // cancelled immediately.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void addSubscribe(Disposable disposable) {
        addDisposable(disposable);
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
