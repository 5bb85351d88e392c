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
        void showCircuitContent(String circuitJson);

        void showFollowResult(String operationType);

        void showRefresh();

        void showDraftSaved();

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
         * Overwrites the local draft saveId with the drawn circuit under a name.
         */
        void updateDraft(SimulationConnectionView connectionView, String name, long saveId);

        /**
         * Stores the drawn circuit as a new local draft of userId.
         */
        void saveDraft(SimulationConnectionView connectionView, String name, String userId);

        void loadMyDetail(String id);

        void captureSnapshot(View v);

        void loadPublicCircuitContent(String id);

        void loadPublicDetail(String id);

        void followUser(String operationType, String userId);

        void loadAuditDetail(String id);

        /**
         * Uploads the cover image, then updates circuit circuitId with it and the other fields.
         */
        void uploadCircuitFile(File image, String circuitId, String circuitName, String circuitContent, String showType, String circuitVersion);

        void submitFeedback(String content, String contact);

        /**
         * 收藏或取消收藏
         */
        void collectCircuit(String id, String type);

        /**
         * 上传
         * @param image the circuit snapshot used as its cover
         */
        void uploadCircuitWithCover(File image, String circuitName, String circuitContent, String showType, String circuitVersion, Long draftId);
    }

}
