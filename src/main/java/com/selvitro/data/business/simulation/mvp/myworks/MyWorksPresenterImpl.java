/*
 * Loads the current user's uploaded circuits through dataManager and deletes one on request,
 * reporting results to the view. loadMyWorks composes handleResult, so it receives the list
 * directly. deleteWork does not, so onDeleteResponse checks the BaseResponse status itself. The
 * delete flow opens the loading dialog, and both its result path and its error path dismiss it.
 */
package com.selvitro.data.business.simulation.mvp.myworks;

import com.selvitro.data.http.core.bean.BaseResponse;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginateMyBean;

import java.util.List;

import builder.TextBuilder;

import app.mvp.BasePresenter;

import app.util.ObserverAdapter;

import app.util.RxSchedulers;

/**
 * 我的作品Presenter实现
 */
public class MyWorksPresenterImpl extends BasePresenter<MyWorksContract.MyWorksView> implements MyWorksContract.Presenter {

    @Override
    public void attachView(MyWorksContract.MyWorksView view) {
        super.attachView(view);
        afterAttach();
    }

    /**
     * Empty hook that runs right after the view is attached.
     */
    private void afterAttach(){};

    @Override
    public void loadMyWorks(String userId) {
        addDisposable(
                dataManager.getCircuitListMy(userId,"15")
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ObserverAdapter<List<CircuitListPaginateMyBean>>(view) {
                            @Override
                            public void onNext(List<CircuitListPaginateMyBean> works) {
                                view.showWorks(works);
                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.showToast("获取数据失败");
                            }
                        })

        );
    }

    @Override
    public void deleteWork(String workId, int position) {
        view.showLoadingDialog();
        addDisposable(
            dataManager.deleteCircuit(workId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(
                            response -> onDeleteResponse(position, response),
                            this::onDeleteError
                    )
        );
    }


    private void onDeleteResponse(int position, BaseResponse response) throws Exception {
        view.dismissLoadingDialog();
        // Status 1 removes the row at the captured position and confirms; any other status shows
        // the server's message and leaves the list unchanged.
        if (response.getStatus() != 1) {
            view.showToast(response.getMsg());
        } else {
            view.removeItem(position);
            view.showToast("删除成功");
        }
    }

    private void onDeleteError(Throwable e) throws Exception {
        view.dismissLoadingDialog();
        // The exception message is appended to the failure prefix, so the toast shows the cause
        // the error carried.
        view.showToast(TextBuilder.of("删除失败：").append(e.getMessage()).toString());
    }
}
