/*
 * Contract between the circuit-list screen's view and presenter: the presenter loads paged public
 * circuits and banners and toggles favourites, and the view receives the lists, a favourite
 * success by list position, or a list error.
 */
package simulation;

import com.selvitro.data.http.core.bean.main.BannerBean;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;

import java.util.List;

import presenter.BasePresenter;
import view.BaseView;

public interface SimulationContract {
    interface SimulationView extends BaseView {
        void showCircuitList(List<CircuitListPaginatePublicBean> list);
        void showBanners(List<BannerBean> bannerBeans);
        void onFavoriteSuccess(int position);
        void showListError();
    }

    interface SimulationPresenter extends BasePresenter<SimulationView> {
        /**
         * Paging and filter arguments are all strings, handed straight to the data layer.
         */
        void loadCircuitList(String page, String pageSize, String orderType, String userId,
                             String nickname, String circuitName, String isHot);
        void loadBanners();
        /**
         * operation is passed through as the server expects it, and position goes back to the view
         * on success.
         */
        void toggleFavorite(String id, String operation, int position);
    }
}
