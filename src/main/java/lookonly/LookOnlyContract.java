package lookonly;

import presenter.BasePresenter;

import view.BaseView;

/**
 * Contract of the browse-only screen shown before the privacy terms are agreed.
 */
public interface LookOnlyContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
