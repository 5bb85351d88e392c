package followfans;

import presenter.BasePresenter;

import view.BaseView;

/**
 * Contract of the follow and fans screen; its two tabs have their own presenters.
 */
public interface FollowAndFansContract {

    interface FollowAndFansView extends BaseView {
    }

    interface Presenter extends BasePresenter<FollowAndFansView> {
    }
}
