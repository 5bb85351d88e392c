package com.selvitro.data.business.simulation.mvp.simulation;

import android.view.View;

import com.selvitro.data.business.simulation.view.simulation.SimulationConnectionView;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailAuditBean;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailMyBean;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailPublicBean;

import java.io.File;

import presenter.BasePresenter;
import view.BaseView;

/**
 * Contract between the simulation screen and its presenter.
 */
public interface SimulationContract {
    interface SimulationView extends BaseView {

        void showUpdateSuccess();

        void onCollectSuccess();

        void showSaveSuccess();

        /**
         * Shows the circuit JSON of a fetched public circuit.
         */
        void showError2(String msg);

        void showMessage(String msg);

        void showRefresh();

        void showEmpty();

        void showAuditDetail(CircuitDetailAuditBean bean);

        void showPublicDetail(CircuitDetailPublicBean bean);

        void showMyDetail(CircuitDetailMyBean bean);

        void showFile(File file);

        /**
         * Reports whether an operation succeeded; type tells the caller which operation finished.
         */
        void onOperationResult(boolean b, int type);
    }

    interface SimulationPresenter extends BasePresenter<SimulationView> {
        /**
         * Saves the drawn circuit under a name; recoeId is the record to save against.
         */
        void saveConnection(SimulationConnectionView fv, String name, long recoeId);

        /**
         * Updates an existing saved circuit with a new name and remark.
         */
        void updateConnection(SimulationConnectionView mFormulaView, String name, String remark);

        void loadCircuitDetail(String id);

        void onViewClicked(View v);

        void loadAuditDetail(String id);

        void loadMyDetail(String id);

        void updateCircuitInfo(String id, String name);

        void deleteCircuit(String id);

        /**
         * Uploads the file together with its metadata; simulationCircuitId ties the upload to a
         * circuit.
         */
        void uploadCircuitFile(File file, String name, String description, String coverCover, String categoryId, String simulationCircuitId);

        void shareCircuit(String id, String coverCover);

        /**
         * 收藏或取消收藏
         */
        void collectCircuit(String id, String type);

        /**
         * 上传
         * @param file simulationFile
         */
        void uploadCircuitWithCover(File file, String name, String description, String cover, String category, Long recoeId);
    }

}
