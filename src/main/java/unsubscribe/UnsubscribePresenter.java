/*
 * Sends the delete-user request and, only when it succeeds, clears the stored session before
 * telling the view.
 */
package unsubscribe;

import com.selvitro.data.http.core.bean.BaseResponse;

import app.config.UserStore;
import app.mvp.BasePresenter;
import app.util.ObserverAdapter;
import app.util.RxSchedulers;

/**
 * The delete-account presenter: the server deletes the user, then the stored session is cleared.
 */
public class UnsubscribePresenter extends BasePresenter<UnsubscribeContract.UnsubscribeView> {

    public void unsubscribe() {
        addDisposable(dataManager.deleteUser()
                .compose(RxSchedulers.applySchedulers())
                .map(response -> (BaseResponse<Object>) response)
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<Object>(view, false) {
                    @Override
                    public void onNext(Object data) {
                        // A failed request never reaches here, so the session stays.
                        UserStore.logout();
                        // The response may arrive after the view is detached, hence the check.
                        if (view != null) {
                            view.onUnsubscribeSuccess();
                        }
                    }
                }));
    }
}
