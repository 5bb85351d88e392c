package feedback;

import com.selvitro.data.http.core.bean.my.UserFeedbackListBean;

import java.util.List;

import presenter.BasePresenter;
import view.BaseView;

public interface FeedbackContract {
    interface FeedbackView extends BaseView {
        /**
         * Receives one page of the user's feedback entries.
         */
        void showFeedbackList(List<UserFeedbackListBean> list);
        void onSubmitSuccess();
    }

    interface FeedbackPresenter extends BasePresenter<FeedbackView> {
        void loadFeedbacks(int pageNo);
        /**
         * The second argument is sent as the feedback's contact (how to reach the user).
         */
        void submitFeedback(String content, String contact);
    }
}
