/*
 * Presenter for the circuit-list screen: it loads a page of public circuits, reads the home banner
 * list from a config entry, and toggles a circuit's favourite state. Each call subscribes through
 * RxSchedulers and an ObserverAdapter tied to the current view and registers its Disposable with
 * addDisposable. Results come back through SimulationView callbacks; the favourite call returns
 * the caller's list position so the view can update that row.
 */
package simulation;

import com.selvitro.data.http.core.bean.BaseResponse;
import com.selvitro.data.http.core.bean.main.BannerBean;
import com.selvitro.data.http.core.bean.main.CommonListBean;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;

import java.util.List;

import io.reactivex.disposables.Disposable;
import app.util.JsonMapper;
import app.mvp.BasePresenter;
import app.util.CollectionUtil;
import app.util.ObserverAdapter;
import app.util.RxSchedulers;

public class SimulationPresenterImpl extends BasePresenter<SimulationContract.SimulationView>
        implements SimulationContract.SimulationPresenter {
    /**
     * Runs the base attach first, so the view is in place before onViewAttached.
     */
    @Override
    public void attachView(SimulationContract.SimulationView view) {
        super.attachView(view);
        onViewAttached();
    }

    private void onViewAttached() {
    }


    @Override
    public void loadCircuitList(String page, String pageSize, String orderType, String userId, String nickname, String circuitName, String isHot) {
        Disposable disposable = dataManager
                .getCircuitListPublic(page, pageSize, orderType, userId, nickname, circuitName, isHot)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<List<CircuitListPaginatePublicBean>>(view) {
                    @Override
                    public void onNext(List<CircuitListPaginatePublicBean> circuitListPaginatePublicBeans) {
                        view.showCircuitList(circuitListPaginatePublicBeans);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Besides the base error handling, the view is told the list request
                        // failed.
                        view.showListError();
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void loadBanners() {
        // Banners are stored as JSON in the config value of the entry fetched under
        // "home_banner_config".
        Disposable disposable = dataManager
                .getConfigList("home_banner_config")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<List<CommonListBean>>(view) {
                    @Override
                    public void onNext(List<CommonListBean> commonListBeans) {
                        // An empty result is reported as showBanners(null), not as an empty list.
                        if (CollectionUtil.isEmpty(commonListBeans)) {
                            view.showBanners(null);
                        } else {
                            // Only the first entry's config_value is parsed, by JsonMapper, as a
                            // list of BannerBean; any further entries are ignored.
                            List<BannerBean> data = JsonMapper.fromJson(commonListBeans.get(0).getConfig_value(), JsonMapper.getListType(BannerBean.class));
                            view.showBanners(data);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the base error handling runs; no banner callback is made on
                        // failure.
                        super.onError(throwable);
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void toggleFavorite(String id, String operation, int position) {
        view.showLoadingDialog();
        // collectCircuit takes the operation first and the id second, the reverse of this method's
        // parameter order.
        Disposable disposable = dataManager
                .collectCircuit(operation, id)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ObserverAdapter<BaseResponse>(view) {
                    @Override
                    public void onNext(BaseResponse response) {
                        view.dismissLoadingDialog();
                        // Status 1 reports success with the row position; status -99 shows the
                        // server message as is; any other status shows it behind a "favourite
                        // failed" label.
                        if (response.getStatus() == 1) {
                            view.onFavoriteSuccess(position);
                        } else if (response.getStatus() == -99) {
                            view.showToast(response.getMsg());
                        } else {
                            view.showToast("收藏失败：" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.dismissLoadingDialog();
                        // The error path closes the dialog, then shows the same label with the
                        // throwable's message.
                        view.showToast("收藏失败" + throwable.getMessage());
                    }
                });
        addDisposable(disposable);
    }

}
