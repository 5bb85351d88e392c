package home;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.bean.main.CommonListBean;
import com.selvitro.data.http.core.bean.other.SoftUpdateBean;
import com.selvitro.data.http.core.event.AppNewVersionEvent;
import com.selvitro.data.http.core.event.TabEvent;
import com.selvitro.data.http.core.event.ad.InitRewardVideoAdEvent;
import com.selvitro.data.http.core.event.ad.StartRewardVideoAdEvent;

import java.util.List;

import app.config.AppConfig;
import app.config.UserStore;
import app.mvp.BasePresenter;
import app.util.ObserverAdapter;
import app.util.RxSchedulers;

import bus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Main screen presenter: the signed-in user's detail, the app config and update status from the
 * server, and the events that switch tabs, drive the reward video and report a new version.
 */
public class MainPresenter extends BasePresenter<MainContract.MainView> {
    /** The app's activity tracking (utilcode's, started by App) reports foreground and background. */
    private final Utils.OnAppStatusChangedListener appStatusListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            if (view != null) {
                view.onAppForeground(activity);
            }
        }

        @Override
        public void onBackground(Activity activity) {
            if (view != null) {
                view.onAppBackground(activity);
            }
        }
    };

    @Override
    public void attachView(MainContract.MainView view) {
        super.attachView(view);
        AppUtils.registerAppStatusChangedListener(appStatusListener);
        addDisposable(EventBus.getDefault().toObservable(TabEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> this.view.onTabChanged(event.getTab())));
        addDisposable(EventBus.getDefault().toObservable(InitRewardVideoAdEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> this.view.loadRewardVideo(event.getActivity())));
        addDisposable(EventBus.getDefault().toObservable(StartRewardVideoAdEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> this.view.onRewardVideoRequested(event.getActivity(), event.getOperationType())));
        addDisposable(EventBus.getDefault().toObservable(AppNewVersionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> this.view.onSoftUpdate(event.getBean(), true)));
    }

    @Override
    public void detachView() {
        AppUtils.unregisterAppStatusChangedListener(appStatusListener);
        super.detachView();
    }

    public void loadUserInfo() {
        addDisposable(dataManager.getUserDetail()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<UserDetailBean>(view) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        UserStore.saveUserDetail(bean);
                    }
                }));
    }

    /** The common config goes into AppConfig; the update status goes to the screen unprompted. */
    public void loadAppConfig() {
        addDisposable(dataManager.getCommonList()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<List<CommonListBean>>(view, false) {
                    @Override
                    public void onNext(List<CommonListBean> list) {
                        AppConfig.parseCommonConfig(list);
                    }
                }));
        addDisposable(dataManager.getSoftUpdate()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<SoftUpdateBean>(view, false) {
                    @Override
                    public void onNext(SoftUpdateBean bean) {
                        if (MainPresenter.this.view != null) {
                            MainPresenter.this.view.onSoftUpdate(bean, false);
                        }
                    }
                }));
    }
}
