/*
 * Declares the calls between the audit list screen and its presenter: loadData and auditCircuit go
 * from view to presenter, and showList, hideLoading and removeItem come back to the view.
 */
package com.selvitro.data.business.simulation.mvp.check;

import com.selvitro.data.http.core.bean.simulation.CircuitListPaginateAuditBean;

import presenter.BasePresenter;

import java.util.List;

import view.BaseView;

public interface CheckContract {
    interface Presenter extends BasePresenter<CheckContract.CheckView> {
        void loadData();
        void auditCircuit(String circuitId,String reason, String type, String isHot);
    }


    interface CheckView extends BaseView {
        void showList(List<CircuitListPaginateAuditBean> data);

        void hideLoading();

        void removeItem();
    }
}
