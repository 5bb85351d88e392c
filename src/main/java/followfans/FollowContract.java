package followfans;

import com.selvitro.data.http.core.bean.simulation.focusfans.GetUserFocusAndFansListPaginateBean;

import java.util.List;

import presenter.BasePresenter;

import view.BaseView;

/**
 * Contract of the follow list of a user.
 */
public interface FollowContract {

    interface FollowView extends BaseView {
        void showFollowList(List<GetUserFocusAndFansListPaginateBean> list);

        /** The follow of the row at position changed. */
        void onFollowStateChanged(String userId, int position);

        void refreshData();
    }

    interface Presenter extends BasePresenter<FollowView> {
        void getFollowList(String page, String userId);

        /** operation "1" follows, "2" unfollows. */
        void changeFollowStatus(String operation, String focusUserId, int position);
    }
}
