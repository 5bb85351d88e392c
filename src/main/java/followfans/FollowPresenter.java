package followfans;

import com.selvitro.data.http.core.bean.BaseResponse;
import com.selvitro.data.http.core.bean.simulation.focusfans.GetUserFocusAndFansListPaginateBean;
import com.selvitro.data.http.core.event.simulation.UpdataFansOrFollowsNumStatusEvent;

import java.util.List;

import app.mvp.BasePresenter;

import app.util.ObserverAdapter;

import app.util.RxSchedulers;

import bus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The follow list of a user, and following the users on it.
 */
public class FollowPresenter extends BasePresenter<FollowContract.FollowView> implements FollowContract.Presenter {

    public static final String PAGE_SIZE = "10";

    @Override
    public void attachView(FollowContract.FollowView view) {
        super.attachView(view);
        // A follow changed on the fans tab (type 2) changes this list too.
        addDisposable(EventBus.getDefault().toObservable(UpdataFansOrFollowsNumStatusEvent.class)
                .filter(event -> event.getType() == 2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> this.view.refreshData()));
    }

    @Override
    public void getFollowList(String page, String userId) {
        addDisposable(dataManager.getFocusUserList(userId, page, PAGE_SIZE)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<List<GetUserFocusAndFansListPaginateBean>>(view) {
                    @Override
                    public void onNext(List<GetUserFocusAndFansListPaginateBean> list) {
                        view.showFollowList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast("获取数据失败");
                    }
                }));
    }

    @Override
    public void changeFollowStatus(String operation, String focusUserId, int position) {
        view.showLoadingDialog();
        addDisposable(dataManager.focusUser(operation, focusUserId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onFollowResponse(response, focusUserId, position),
                        this::onFollowError));
    }

    private void onFollowResponse(BaseResponse response, String focusUserId, int position) {
        view.dismissLoadingDialog();
        if (response.getStatus() != 1) {
            view.showToast(response.getMsg());
        } else {
            view.onFollowStateChanged(focusUserId, position);
        }
    }

    private void onFollowError(Throwable e) {
        view.dismissLoadingDialog();
        view.showToast("操作失败");
    }
}
