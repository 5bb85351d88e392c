package lookonly;

import app.mvp.BasePresenter;

/**
 * Presenter of the browse-only screen; it makes no requests.
 */
public class LookOnlyPresenter extends BasePresenter<LookOnlyContract.View> implements LookOnlyContract.Presenter {
}
