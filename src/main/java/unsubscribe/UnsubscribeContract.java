package unsubscribe;

import view.BaseView;

/**
 * The delete-account screen and its presenter (unsubscribe.CollectionUtils).
 */
public interface UnsubscribeContract {

    interface UnsubscribeView extends BaseView {
        void onUnsubscribeSuccess();
    }
}
