/*
 * Serves the public circuit lists and the collect toggle. Every list loader ends in loadPublic and
 * differs only in the hot flag it sends and in which view callback gets the list; after either
 * outcome the view also hears onLoadFinished. The collect toggle shows a loading dialog and
 * reports success or failure by row position. A sort chosen on the discover page arrives over the
 * event bus and is passed to the view with its tab tag.
 */
package search;

import com.selvitro.data.http.core.bean.BaseResponse;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;
import com.selvitro.data.http.core.event.FilterEvent;

import java.util.List;
import java.util.function.Consumer;

import app.mvp.BasePresenter;

import app.util.ObserverAdapter;

import app.util.RxSchedulers;

import bus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
/**
 * Public circuit lists and the collect toggle for the discover tabs and the search screens; each
 * screen calls its own list loader; all of them end in the same request.
 */
public class SearchPresenter extends BasePresenter<SearchContract.SearchView> implements SearchContract.Presenter {

    /**
     * Sent with every list request as the page size, as text like the other query values.
     */
    public static final String PAGE_SIZE = "10";

    @Override
    public void attachView(SearchContract.SearchView view) {
        super.attachView(view);
        // The sort chosen on the discover page reaches the tab named in the event.
        addDisposable(EventBus.getDefault().toObservable(FilterEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> this.view.onCategoryChanged(event.getFragmentTag(), event.getSortType())));
    }

    @Override
    public void loadList(String page, String orderType, String nickname, String circuitName) {
        // Same request as searchCircuits and searchCircuitList; only the callback that receives
        // the list differs.
        loadPublic(page, orderType, nickname, circuitName, "", list -> view.showCircuits(list));
    }

    @Override
    public void loadCircuits(String page, String orderType, String nickname, String circuitName, String isHot) {
        loadPublic(page, orderType, nickname, circuitName, isHot, list -> view.showCircuits(list));
    }

    @Override
    public void searchCircuits(String page, String orderType, String nickname, String circuitName) {
        loadPublic(page, orderType, nickname, circuitName, "", list -> view.showSearchResult(list));
    }

    @Override
    public void searchCircuitList(String page, String orderType, String nickname, String circuitName) {
        loadPublic(page, orderType, nickname, circuitName, "", list -> view.showResults(list));
    }

    @Override
    public void toggleFavorite(String circuitId, String operation, int position) {
        view.showLoadingDialog();
        addDisposable(dataManager.collectCircuit(operation, circuitId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onCollectResponse(response, position),
                        e -> onCollectError("收藏失败", position)));
    }

    private void loadPublic(String page, String orderType, String nickname, String circuitName, String isHot,
                            Consumer<List<CircuitListPaginatePublicBean>> show) {
        // The fourth query argument is always sent empty by this presenter.
        addDisposable(
                dataManager.getCircuitListPublic(page, PAGE_SIZE, orderType, "", nickname, circuitName, isHot)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ObserverAdapter<List<CircuitListPaginatePublicBean>>(view) {
                            @Override
                            public void onNext(List<CircuitListPaginatePublicBean> list) {
                                // The list is shown before onLoadFinished, so a screen that ends
                                // its refresh there already has the new rows.
                                show.accept(list);
                                view.onLoadFinished();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // ObserverAdapter's own error handling runs first; then the view
                                // ends loading, gets the failure with tag 0 and a toast.
                                super.onError(e);
                                view.onLoadFinished();
                                view.showMessage("获取数据失败", 0);
                                view.showToast("获取数据失败");
                            }
                        })
        );
    }

    private void onCollectResponse(BaseResponse response, int position) {
        view.dismissLoadingDialog();
        if (response.getStatus() != 1) {
            // A refused collect takes the same path as a network failure, only with the server's
            // message in place of the fixed text.
            onCollectError(response.getMsg(), position);
        } else {
            view.onFavoriteSuccess(position);
        }
    }

    private void onCollectError(String msg, int position) {
        // Closes the dialog opened in toggleFavorite before reporting, on both failure paths.
        view.dismissLoadingDialog();
        view.showToast(msg);
        view.onCollectFailed(msg, position);
    }
}
