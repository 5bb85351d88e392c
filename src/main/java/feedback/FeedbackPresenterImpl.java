/*
 * Presenter for the feedback screen: it fetches a page of the user's feedback, submits new
 * feedback, and after each successful page load tells the server that all feedback is read. Each
 * request runs through RxSchedulers and an ObserverAdapter bound to the view, and its Disposable
 * is registered through addDisposable. A successful mark-as-read call is announced by posting a
 * FeedBackReadEvent on the default EventBus.
 */
package feedback;

import com.selvitro.data.http.core.bean.BaseResponse;
import com.selvitro.data.http.core.bean.my.UserFeedbackListBean;
import com.selvitro.data.http.core.event.FeedBackReadEvent;

import java.util.List;

import bus.EventBus;
import io.reactivex.disposables.Disposable;
import app.mvp.BasePresenter;
import app.util.ObserverAdapter;
import app.util.RxSchedulers;

public class FeedbackPresenterImpl extends BasePresenter<FeedbackContract.FeedbackView>
        implements FeedbackContract.FeedbackPresenter {

    @Override
    public void loadFeedbacks(int pageNo) {
        // The page number is sent as a string; with handleResult applied, onNext gets the list
        // itself, unlike submitFeedback, which checks the BaseResponse status directly.
        Disposable disposable = dataManager
                .getUserFeedbackList(String.valueOf(pageNo))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<List<UserFeedbackListBean>>(view) {
                    @Override
                    public void onNext(List<UserFeedbackListBean> data) {
                        view.showFeedbackList(data);
                        // Marking feedback read follows every successful page load, later pages
                        // included.
                        reportFeedbackRead();
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void submitFeedback(String content, String contact) {
        // The dialog is dismissed in both onNext and onError.
        view.showLoadingDialog();
        Disposable disposable = dataManager
                .addFeedback(content, contact)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ObserverAdapter<BaseResponse>(view) {
                    @Override
                    public void onNext(BaseResponse response) {
                        view.dismissLoadingDialog();
                        // Status 1 means success; either way the server's message is shown, but
                        // only success calls onSubmitSuccess.
                        if (response.getStatus() == 1) {
                            view.showToast(response.getMsg());
                            view.onSubmitSuccess();
                        } else {
                            view.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Keeps ObserverAdapter's own error handling before closing the dialog.
                        super.onError(throwable);
                        view.dismissLoadingDialog();
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Uses applyBackgroundSchedulers rather than applySchedulers, and the empty onError replaces
     * the base error handling, so a failed mark leaves the view untouched.
     */
    public void reportFeedbackRead() {
        Disposable disposable = dataManager
                .markAllFeedbackRead()
                .compose(RxSchedulers.applyBackgroundSchedulers())
                .subscribeWith(new ObserverAdapter<BaseResponse>(view) {
                    @Override
                    public void onError(Throwable throwable) {
                    }
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only status 1 posts FeedBackReadEvent; other statuses are ignored.
                        if (response.getStatus() == 1) {
                            EventBus.getDefault().post(new FeedBackReadEvent());
                        }
                    }
                });
        addDisposable(disposable);
    }
}
