/*
 * Declares the view callbacks and presenter requests for the circuit lists on a user page. Each of
 * the three list requests has its own loaded callback on CloudView, so the view knows which list a
 * result belongs to. collectCircuit carries the list position through to onCollectChanged, so the
 * view can update just that row.
 */
package commoncloud;

import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;

import java.util.List;

import presenter.BasePresenter;

import view.BaseView;

/**
 * Contract of the circuit lists on a user's page: the user's works, the user's collections and
 * one's own collections.
 */
public interface CommonCloudContract {

    interface CloudView extends BaseView {
        void onUserWorksLoaded(List<CircuitListPaginatePublicBean> list);

        void onMyCollectsLoaded(List<CircuitListPaginatePublicBean> list);

        void onUserCollectsLoaded(List<CircuitListPaginatePublicBean> list);

        void onCollectChanged(int position);

        /** A circuit was collected elsewhere. */
        void onRefreshRequested();
    }

    interface Presenter extends BasePresenter<CloudView> {
        /** The user's public works. */
        void getUserWorksList(String page, String userId);

        /** The user's collections. */
        void getUserCollectList(String page, String userId);

        /** One's own collections. */
        void getMyCollectList(String page);

        /**
         * The presenter passes operation to the server unchanged; position is only echoed back to
         * the view.
         */
        void collectCircuit(String circuitId, String operation, int position);
    }
}
