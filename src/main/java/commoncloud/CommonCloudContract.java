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
        void onDataLoaded(List<CircuitListPaginatePublicBean> list);

        void onDataRefreshed(List<CircuitListPaginatePublicBean> list);

        void onMoreLoaded(List<CircuitListPaginatePublicBean> list);

        void onCollectChanged(int position);

        /** A circuit was collected elsewhere. */
        void onRefreshRequested();
    }

    interface Presenter extends BasePresenter<CloudView> {
        /** The user's public works. */
        void getDemoCircuitList(String page, String userId);

        /** The user's collections. */
        void getCloudCircuitList(String page, String userId);

        /** One's own collections. */
        void getCollectCircuitList(String page);

        void collectCircuit(String circuitId, String operation, int position);
    }
}
