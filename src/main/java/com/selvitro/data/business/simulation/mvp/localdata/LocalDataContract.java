package com.selvitro.data.business.simulation.mvp.localdata;

import java.util.List;

import app.entity.ListItem;

import presenter.BasePresenter;

import view.BaseView;

/**
 * Contract between the local circuit list screen and its presenter; positions are the list indexes
 * the view uses to update single rows.
 */
public interface LocalDataContract {
    /**
     * 本地仿真界面契约
     */
    interface  LocalDataView extends BaseView {

        /**
         * 显示本地仿真电路列表
         * @param data 本地电路数据列表
         */
        void showLocalData(List<ListItem> data);
        /**
         * 删除电路成功回调
         * @param position 删除项的位置索引
         */
        void onCircuitDeleted(int position);
        /**
         * 电路重命名成功回调
         * @param position 重命名项的位置索引
         */
        void onCircuitRenamed(int position);

        /**
         * 本地数据变更回调
         */
        void onDataChanged();
    }
    /**
     * 本地仿真界面Presenter接口
     */
    interface Presenter extends BasePresenter<LocalDataView> {

        /**
         * 查询本地数据；
         */
        void queryLocalData(String userId);
        /**
         * 重命名本地电路
         * @param position 要重命名的电路在列表中的位置
         */
        void renameCircuit(long id ,String name,int position);
        /**
         * 删除本地电路
         * @param position 要删除的电路在列表中的位置
         */
        void deleteCircuit(long id,int position);



    }



}
