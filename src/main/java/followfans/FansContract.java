package followfans;

import com.selvitro.data.http.core.bean.simulation.focusfans.GetUserFocusAndFansListPaginateBean;

import java.util.List;

import presenter.BasePresenter;

import view.BaseView;

/**
 * Contract of the fans list of a user.
 */
public interface FansContract {

    interface FansView extends BaseView {
        void showFansList(List<GetUserFocusAndFansListPaginateBean> list);

        /** The follow of the row at position changed. */
        void onFollowStateChanged(String userId, int position);

        void refreshData();
    }

    interface Presenter extends BasePresenter<FansView> {
        void getFansList(String page, String userId);

        /** operation "1" follows, "2" unfollows. */
        void changeFollowStatus(String operation, String focusUserId, int position);
    }
}
