/*
 * Connects the My tab's view to app-wide events and to two data-manager requests. attachView
 * subscribes to six event types through observe, and each event is delivered on the main thread.
 * Sign-in events show the signed-in state and then fetch user detail, which is saved to UserStore
 * before the view refreshes. checkUpdate fetches update data and passes it to the view. Every
 * subscription and request is handed to addDisposable.
 */
package mine;

import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.bean.other.SoftUpdateBean;
import com.selvitro.data.http.core.event.AppNewVersionEvent;
import com.selvitro.data.http.core.event.PaySuccessEvent;
import com.selvitro.data.http.core.event.auth.FinishLoginActivityEvent;
import com.selvitro.data.http.core.event.auth.LoginEvent;
import com.selvitro.data.http.core.event.auth.LogoutEvent;
import com.selvitro.data.http.core.event.auth.UpdataUserInfoEvent;

import app.config.UserStore;
import app.mvp.BasePresenter;
import app.util.ObserverAdapter;
import app.util.RxSchedulers;

import bus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * The My tab's presenter: the signed-in user's detail, the update check, and the sign-in, sign-out,
 * user and version events that change what the tab shows.
 */
public class MyPresenter extends BasePresenter<MyContract.MyView> {

    @Override
    public void attachView(MyContract.MyView view) {
        super.attachView(view);
        // The account sign-in screen tells of its sign-in only by closing the sign-in screens.
        observe(LoginEvent.class, event -> onLogin());
        observe(FinishLoginActivityEvent.class, event -> onLogin());
        observe(LogoutEvent.class, event -> this.view.showLoggedOut());
        // Unlike sign-in, these three events call the view directly and do not fetch user detail
        // again.
        observe(UpdataUserInfoEvent.class, event -> this.view.refreshUserInfo());
        observe(PaySuccessEvent.class, event -> this.view.refreshUserInfo());
        observe(AppNewVersionEvent.class, event -> this.view.updateRedDot());
    }

    /**
     * The signed-in state shows at once, and refreshUserInfo follows later, only if the detail
     * request succeeds.
     */
    private void onLogin() {
        view.showLoggedIn();
        loadUserInfo();
    }

    /**
     * The null-view filter runs after the switch to the main thread, so it checks the view as it
     * stands when the event arrives there. Events that arrive while the view is null are dropped,
     * not queued.
     */
    private <E> void observe(Class<E> type, Consumer<E> action) {
        addDisposable(EventBus.getDefault().toObservable(type)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(event -> this.view != null)
                .subscribe(action));
    }

    public void loadUserInfo() {
        addDisposable(dataManager.getUserDetail()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.<UserDetailBean>handleResult())
                .subscribeWith(new ObserverAdapter<UserDetailBean>(view, false) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        // The detail is stored before the view check, so it is kept even when the
                        // view is gone by the time the response arrives.
                        UserStore.saveUserDetail(bean);
                        if (view != null) {
                            view.refreshUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The adapter's own error handling runs first; only then is the view told
                        // that loading failed.
                        super.onError(e);
                        if (view != null) {
                            view.onLoadFailed();
                        }
                    }
                }));
    }

    /**
     * Only onNext is overridden here, so a failed check goes to ObserverAdapter's handling alone
     * and the view gets no callback.
     */
    public void checkUpdate() {
        addDisposable(dataManager.getSoftUpdate()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.<SoftUpdateBean>handleResult())
                .subscribeWith(new ObserverAdapter<SoftUpdateBean>(view, false) {
                    @Override
                    public void onNext(SoftUpdateBean bean) {
                        if (view != null) {
                            view.onSoftUpdate(bean);
                        }
                    }
                }));
    }
}
