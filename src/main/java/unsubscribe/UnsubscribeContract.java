/*
 * The delete-account view adds one callback, told once the account is deleted and the session
 * cleared.
 */
package unsubscribe;

import view.BaseView;

/**
 * The delete-account screen and its presenter (unsubscribe.UnsubscribePresenter).
 */
public interface UnsubscribeContract {

    interface UnsubscribeView extends BaseView {
        void onUnsubscribeSuccess();
    }
}
