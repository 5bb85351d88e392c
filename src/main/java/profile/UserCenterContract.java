/*
 * Pairs a user page's callbacks with the requests that feed them: the own detail, a public detail
 * by user id, and a follow toggle whose operation code comes back through onFollowChanged.
 */
package profile;

import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.bean.simulation.UserDetailPublicBean;

import presenter.BasePresenter;

import view.BaseView;

/**
 * Contract between a user's page and its presenter.
 */
public interface UserCenterContract {

    interface UserCenterView extends BaseView {
        void showUserDetail(UserDetailBean bean);

        void showPublicUserDetail(UserDetailPublicBean bean);

        /** operation "1" followed, "2" unfollowed. */
        void onFollowChanged(String operation);

        /** Fetch the shown user's detail again. */
        void loadUserData();
    }

    interface Presenter extends BasePresenter<UserCenterView> {
        /**
         * Takes no id: it fetches the signed-in user's own detail.
         */
        void loadUserDetail();

        void loadPublicUserDetail(String userId);

        void followUser(String operation, String userId);
    }
}
