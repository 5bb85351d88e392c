/*
 * Fetches the three circuit lists and the collect toggle through dataManager for the attached
 * view, and asks the view to refresh when a collect is announced on the EventBus. The list
 * requests share load: RxSchedulers threading, handleResult unwrapping, then the matching view
 * callback, or a toast on failure. The collect request skips handleResult and checks the raw
 * status itself, so a refusal shows the server's own message.
 */
package commoncloud;

import com.selvitro.data.http.core.bean.BaseResponse;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;
import com.selvitro.data.http.core.event.simulation.CollectCircuitSuccessEvent;

import java.util.List;
import java.util.function.Consumer;

import app.mvp.BasePresenter;

import app.util.ObserverAdapter;

import app.util.RxSchedulers;

import bus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Circuit lists of a user's page and the collect toggle on them.
 */
public class CommonCloudPresenter extends BasePresenter<CommonCloudContract.CloudView> implements CommonCloudContract.Presenter {

    /**
     * Page size sent with every list request, kept as a string because the dataManager list calls
     * take string parameters.
     */
    public static final String PAGE_SIZE = "10";

    @Override
    public void attachView(CommonCloudContract.CloudView view) {
        super.attachView(view);
        // Registered after super.attachView; events are observed on the main thread because
        // onRefreshRequested works on the view.
        addDisposable(EventBus.getDefault().toObservable(CollectCircuitSuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> this.view.onRefreshRequested()));
    }

    @Override
    public void getUserWorksList(String page, String userId) {
        // The "2" and the three empty strings are fixed arguments of the public circuit list; only
        // page and userId vary.
        load(dataManager.getCircuitListPublic(page, PAGE_SIZE, "2", userId, "", "", ""), list -> view.onUserWorksLoaded(list));
    }

    @Override
    public void getUserCollectList(String page, String userId) {
        load(dataManager.getCollectCircuitListPublic(page, PAGE_SIZE, userId), list -> view.onUserCollectsLoaded(list));
    }

    @Override
    public void getMyCollectList(String page) {
        load(dataManager.getCollectCircuitListMy(page, PAGE_SIZE), list -> view.onMyCollectsLoaded(list));
    }

    private void load(Observable<BaseResponse<List<CircuitListPaginatePublicBean>>> request,
                      Consumer<List<CircuitListPaginatePublicBean>> show) {
        addDisposable(request
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<List<CircuitListPaginatePublicBean>>(view) {
                    @Override
                    public void onNext(List<CircuitListPaginatePublicBean> list) {
                        show.accept(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the adapter's own error handling first, then adds the generic
                        // failure toast.
                        super.onError(e);
                        view.showToast("获取数据失败");
                    }
                }));
    }

    @Override
    public void collectCircuit(String circuitId, String operation, int position) {
        view.showLoadingDialog();
        // dataManager takes the operation first and the circuit id second, the reverse of this
        // method's parameters.
        addDisposable(dataManager.collectCircuit(operation, circuitId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onCollectResponse(response, position), this::onCollectError));
    }

    private void onCollectResponse(BaseResponse response, int position) {
        view.dismissLoadingDialog();
        // Any status other than 1 counts as refused: status 0, for example, shows the server's msg
        // and leaves the row unchanged.
        if (response.getStatus() != 1) {
            view.showToast(response.getMsg());
        } else {
            view.onCollectChanged(position);
        }
    }

    private void onCollectError(Throwable e) {
        view.dismissLoadingDialog();
        view.showToast("收藏失败");
    }
}
