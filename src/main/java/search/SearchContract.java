/*
 * Declares the circuit-list callbacks a public list screen may implement and the list, search and
 * collect requests its presenter serves; each request reports back through a callback named for
 * the screen that uses it.
 */
package search;

import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;

import java.util.List;

import presenter.BasePresenter;

import view.BaseView;

/**
 * Contract of the public circuit lists (discover tabs and search screens). Each screen names its
 * own callbacks, so every callback has an empty default and a screen overrides those it uses.
 */
public interface SearchContract {

    interface SearchView extends BaseView {
        default void showCircuits(List<CircuitListPaginatePublicBean> list) {}

        default void showResults(List<CircuitListPaginatePublicBean> list) {}

        default void showSearchResult(List<CircuitListPaginatePublicBean> list) {}

        /**
         * Called after a list arrives and after a list load fails, so a screen can stop its
         * refresh here.
         */
        default void onLoadFinished() {}

        /**
         * SearchPresenter sends 0 as apiTag for every list load failure.
         */
        default void showMessage(String msg, int apiTag) {}

        default void onPageHidden() {}

        /**
         * A sort was chosen on the discover page for the tab named by fragmentTag.
         */
        default void onCategoryChanged(String fragmentTag, int sortType) {}

        default void onFavoriteSuccess(int position) {}

        default void onCollectFailed(String msg, int position) {}
    }

    interface Presenter extends BasePresenter<SearchView> {
        /** Plaza: all public circuits. */
        void loadList(String page, String orderType, String nickname, String circuitName);

        /** Featured: isHot "1". */
        void loadCircuits(String page, String orderType, String nickname, String circuitName, String isHot);

        /**
         * Results arrive in showSearchResult, while searchCircuitList's arrive in showResults.
         */
        void searchCircuits(String page, String orderType, String nickname, String circuitName);

        void searchCircuitList(String page, String orderType, String nickname, String circuitName);

        /** Collect ("1") or uncollect ("2") the circuit of the row at position. */
        void toggleFavorite(String circuitId, String operation, int position);
    }
}
