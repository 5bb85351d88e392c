package followfans;

import app.mvp.BasePresenter;

/**
 * Presenter of the follow and fans screen; the lists are loaded by the tabs' presenters.
 */
public class FollowAndFansPresenter extends BasePresenter<FollowAndFansContract.FollowAndFansView>
        implements FollowAndFansContract.Presenter {
}
