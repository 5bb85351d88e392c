/*
 * Drives an audit-list screen: loadData fetches the audit list through dataManager and hands it to
 * the view, and auditCircuit submits one decision and, on success, asks the view to drop the
 * audited row. Each request first opens the loading dialog, and every result and error path
 * dismisses it again. Both subscriptions are registered through addDisposable. The view field is
 * set by attachView, so a view must be attached before either request runs.
 */
package com.selvitro.data.business.simulation.mvp.check;

import com.selvitro.data.http.core.bean.BaseResponse;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginateAuditBean;

import java.util.List;

import app.mvp.BasePresenter;

import app.util.ObserverAdapter;

import app.util.RxSchedulers;

public class AuditListPresenter extends BasePresenter<CheckContract.CheckView>
        implements CheckContract.Presenter {

    @Override
    public void attachView(CheckContract.CheckView view) {
        super.attachView(view);
        afterAttach();
    }

    private void afterAttach() {
        // Lifecycle hook
    }

    @Override
    public void loadData() {
        view.showLoadingDialog();
        // handleResult is composed here, so onNext receives the bean list itself rather than a
        // response wrapper; the fixed arguments are passed as they stand.
        addDisposable(
                dataManager.getCircuitListAudit("123456", "0", "1", "1000")
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ObserverAdapter<List<CircuitListPaginateAuditBean>>(view) {
                            @Override
                            public void onNext(List<CircuitListPaginateAuditBean> circuitListPaginateAudits) {
                                view.dismissLoadingDialog();
                                view.showList(circuitListPaginateAudits);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The adapter's own error handling runs first, then the failure
                                // toast, then the dialog opened at the start of loadData is
                                // closed.
                                super.onError(e);
                                view.showToast("获取审核数据失败");
                                view.dismissLoadingDialog();
                            }
                        })
        );
    }

    @Override
    public void auditCircuit(String circuitId, String reason, String type, String isHot) {
        view.showLoadingDialog();
        // No handleResult is composed here, so the raw BaseResponse reaches onAuditResponse, which
        // checks the status itself.
        addDisposable(dataManager.auditCircuitOperation(
                "123456", circuitId, reason, type, isHot)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        this::onAuditResponse,
                        this::onAuditError
                ));
    }

    private void onAuditResponse(BaseResponse response) throws Exception {
        view.dismissLoadingDialog();
        // Status 1 means success and removes the row; any other value keeps the row, stops the
        // loading state and shows the server's message.
        if (response.getStatus() != 1) {
            view.hideLoading();
            view.showToast(response.getMsg());
        } else {
            view.removeItem();
        }
    }

    private void onAuditError(Throwable e) throws Exception {
        view.dismissLoadingDialog();
        view.showToast("提交异常");
        view.hideLoading();
    }
}
