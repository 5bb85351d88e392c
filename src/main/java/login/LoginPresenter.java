package login;

import com.selvitro.data.http.core.bean.BaseResponse;
import com.selvitro.data.http.core.bean.auth.LoginAuditModelBean;
import com.selvitro.data.http.core.bean.auth.LoginBean;
import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.event.auth.FinishLoginActivityEvent;

import app.config.UserStore;
import app.mvp.BasePresenter;
import app.util.ObserverAdapter;
import app.util.RxSchedulers;

import bus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Signs in: a code to a phone, the server's login (type "1" phone, "3" WeChat, "4" QQ, "5" account),
 * then the session is stored and the user's detail fetched and saved before the screen hears of it.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> {

    @Override
    public void attachView(LoginContract.View view) {
        super.attachView(view);
        addDisposable(EventBus.getDefault().toObservable(FinishLoginActivityEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (this.view != null) {
                        this.view.onCloseLogin();
                    }
                }));
    }

    public void sendCode(String type, String phone) {
        addDisposable(dataManager.getVerifyCode(type, phone)
                .compose(RxSchedulers.applySchedulers())
                .map(response -> (BaseResponse<Object>) response)
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<Object>(view, false) {
                    @Override
                    public void onNext(Object data) {
                        if (view != null) {
                            view.onCodeSent();
                        }
                    }
                }));
    }

    public void login(String type, String uuid, String verifyCode, String avatarUrl, String nickname, String sex) {
        addDisposable(dataManager.login(type, uuid, verifyCode, avatarUrl, nickname, sex)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.<LoginBean>handleResult())
                .subscribeWith(new ObserverAdapter<LoginBean>(view, false) {
                    @Override
                    public void onNext(LoginBean bean) {
                        UserStore.putString(UserStore.KEY_USER_ID, bean.getUser_id());
                        UserStore.putString(UserStore.KEY_TOKEN, bean.getToken());
                        loadUserDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.onLoginFailed(uuid);
                        }
                    }
                }));
    }

    public void loginByAccount(String user, String pwd) {
        addDisposable(dataManager.getLoginAuditModel(user, pwd)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.<LoginAuditModelBean>handleResult())
                .subscribeWith(new ObserverAdapter<LoginAuditModelBean>(view, false) {
                    @Override
                    public void onNext(LoginAuditModelBean bean) {
                        if (view != null) {
                            view.onAccountLogin(bean.getUnionid());
                        }
                    }
                }));
    }

    private void loadUserDetail() {
        addDisposable(dataManager.getUserDetail()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.<UserDetailBean>handleResult())
                .subscribeWith(new ObserverAdapter<UserDetailBean>(view, false) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        UserStore.saveUserDetail(bean);
                        if (view != null) {
                            view.onLoginSuccess();
                        }
                    }
                }));
    }
}
