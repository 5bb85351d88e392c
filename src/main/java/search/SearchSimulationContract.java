/*
 * Redeclares four of the shared view's default callbacks without bodies, so a search screen
 * implementing this view must supply its own search results, collect success and failure, and end
 * of loading.
 */
package search;

import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;

import java.util.List;

/**
 * The search screen's view; it shares SearchPresenter with the other public circuit lists.
 */
public interface SearchSimulationContract {

    interface SearchView extends search.SearchContract.SearchView {
        @Override
        void showSearchResult(List<CircuitListPaginatePublicBean> list);

        @Override
        void onFavoriteSuccess(int position);

        @Override
        void onLoadFinished();

        @Override
        void onCollectFailed(String msg, int position);
    }
}
