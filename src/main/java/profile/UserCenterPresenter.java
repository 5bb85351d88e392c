/*
 * Loads the signed-in user's own detail or another user's public detail and hands each to its view
 * callback, and sends follow or unfollow requests inside a loading dialog. The detail loads go
 * through handleResult and ObserverAdapter, while the follow request reads the response status
 * itself. A bus subscription made at attach reloads the page when follow counts change elsewhere.
 */
package profile;

import com.selvitro.data.http.core.bean.BaseResponse;
import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.bean.simulation.UserDetailPublicBean;
import com.selvitro.data.http.core.event.simulation.UpdataFansOrFollowsNumStatusEvent;

import app.mvp.BasePresenter;

import app.util.ObserverAdapter;

import app.util.RxSchedulers;

import bus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * A user's page: the own or a public detail, and following the shown user.
 */
public class UserCenterPresenter extends BasePresenter<UserCenterContract.UserCenterView> implements UserCenterContract.Presenter {

    @Override
    public void attachView(UserCenterContract.UserCenterView view) {
        super.attachView(view);
        // A follow changed in the follow or fans lists changes the counts shown here.
        addDisposable(EventBus.getDefault().toObservable(UpdataFansOrFollowsNumStatusEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> this.view.loadUserData()));
    }

    @Override
    public void loadUserDetail() {
        addDisposable(dataManager.getUserDetail()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<UserDetailBean>(view) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        view.showUserDetail(bean);
                    }
                }));
    }

    @Override
    public void loadPublicUserDetail(String userId) {
        addDisposable(dataManager.getUserDetailPublic(userId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<UserDetailPublicBean>(view) {
                    @Override
                    public void onNext(UserDetailPublicBean bean) {
                        view.showPublicUserDetail(bean);
                    }
                }));
    }

    @Override
    public void followUser(String operation, String userId) {
        // Dismissed on both the response path and the error path below.
        view.showLoadingDialog();
        // No handleResult here, so a refused follow still arrives as a response and is told apart
        // by its status.
        addDisposable(dataManager.focusUser(operation, userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onFollowResponse(operation, response),
                        this::onFollowError));
    }

    private void onFollowResponse(String operation, BaseResponse response) {
        view.dismissLoadingDialog();
        // Status 1 is success; any other status shows the server's message and leaves the follow
        // state on the view unchanged.
        if (response.getStatus() != 1) {
            view.showToast(response.getMsg());
        } else {
            // Passes back the operation that was sent, so the view knows whether it now follows or
            // not.
            view.onFollowChanged(operation);
        }
    }

    private void onFollowError(Throwable e) {
        view.dismissLoadingDialog();
        view.showToast("操作失败");
    }
}
