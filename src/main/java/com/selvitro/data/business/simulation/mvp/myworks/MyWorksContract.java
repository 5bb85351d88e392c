package com.selvitro.data.business.simulation.mvp.myworks;

import com.selvitro.data.http.core.bean.simulation.CircuitListPaginateMyBean;

import java.util.List;

import presenter.BasePresenter;

import view.BaseView;

/**
 * 我的作品契约接口
 */
public interface MyWorksContract {

    // ========== View接口 ==========
    interface MyWorksView extends BaseView {

        /**
         * 显示作品列表
         * @param works 作品列表
         */
        void showWorks(List<CircuitListPaginateMyBean> works);

        /**
         * 删除项
         * @param position 位置
         */
        void removeItem(int position);
}

    // ========== Presenter接口 ==========
    interface Presenter extends BasePresenter<MyWorksView> {
        /**
         * 加载我的作品数据
         */
        void loadMyWorks(String userId);

        /**
         * 删除作品
         * @param workId 作品ID
         * @param position 位置
         */
        void deleteWork(String workId, int position);
    }
}
