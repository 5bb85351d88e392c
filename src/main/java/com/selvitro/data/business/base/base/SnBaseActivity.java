/*
 * Base activity that gives its subclasses a presenter, title bar, status-bar styling, toasts, a
 * progress dialog and a counted loading dialog. initLayout wires the title-bar listener, applies
 * the status-bar config, calls the subclass hook initData2 and then attaches the presenter. So
 * presenter must be set before or during initData2 to be attached, and onDestroy detaches and
 * clears it. The network flows (membership claim on resume, user refresh, pay-order check) sign
 * the common parameters, register their subscription through presenter.addSubscribe and save
 * results to UserStore before posting an EventBus event. The loading dialog is reference counted,
 * so overlapping requests share one dialog.
 */
package com.selvitro.data.business.base.base;

import dialog.LoadingDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.base.R;
import com.selvitro.baselibrary.base.activity.AbstractSimpleActivity;
import com.selvitro.data.http.core.bean.BaseResponse;
import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.bean.order.CallbackGetOrderDetailBean;
import com.selvitro.data.http.core.event.PaySuccessEvent;
import com.selvitro.data.http.core.event.auth.UpdataUserInfoEvent;
import com.selvitro.data.http.core.http.api.Apis;
import com.selvitro.view.dialog.zz.WheelProgressDialog;

import app.api.ApiManager;
import app.api.ApiServiceImpl;
import app.config.UserStore;
import app.share.BusinessToast;
import app.ui.TitleBarHelper;

import presenter.BasePresenter;

import view.BaseView;

import bus.EventBus;

import app.util.ObserverAdapter;
import app.util.RxSchedulers;
import app.util.UserPrefs;

public abstract class SnBaseActivity<T extends BasePresenter> extends AbstractSimpleActivity implements BaseView, TitleBarHelper {
    public static final String TAG = "打印--Activity";

    /**
     * 上次点击时间
     */
    private long lastClickTime = 0;
    public static final int CLICK_INTERVAL = 300;  // defines the time window (in milliseconds)
    /**
     * Returns true when called again less than 300 ms after the last accepted call. Only accepted
     * calls (those returning false) update lastClickTime. Example: accepted at t=0, taps at 100
     * and 200 are rejected, and a tap at 300 is accepted because 300 is not below 300. The first
     * call always passes because lastClickTime starts at 0.
     */
    public boolean isClickTooFast() {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastClickTime;

        if (elapsedTime < CLICK_INTERVAL) {  // defines the time window (in milliseconds)
            return true;  // it's a continuous click
        }

        lastClickTime = currentTime;
        return false;
    }
    
    // 支持自定义时间间隔的防抖方法
    public boolean isClickTooFastWithin(int interval) {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastClickTime;

        if (elapsedTime < interval) {  // use custom interval
            return true;  // it's a continuous click
        }

        lastClickTime = currentTime;
        return false;
    }
    public T presenter;
    /**
     * Created lazily by showPendingDialog and reused for every later request.
     */
    private BaseDialog loadingDialog;
    /**
     * Number of showDialog calls not yet matched by hideDialog; it never drops below 0.
     */
    private int dialogCount;
    /**
     * 标题栏对象
     */
    private TitleBar titleBar;
    /**
     * 状态栏配置
     */
    private ImmersionBar statusBarConfig;
    /**
     * InputMethodManager
     */
    private InputMethodManager inputMethodManager;


    /**
     * 全局统一Toast处理（在主线程执行）
     */
    private static void toastMessage(String message) {
        BusinessToast.show(message);
    }

    /**
     * 全局错误Toast处理（在主线程执行）
     */
    private static void toastError(String error) {
        BusinessToast.show(error);
    }

    /**
     * 带时长的Toast处理（在主线程执行）
     */
    private static void toastWithDuration(String message, int duration) {
        BusinessToast.showWithDuration(message, duration);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // getTitleBar returns null when the content view holds no TitleBar; both title-bar steps
        // are then skipped.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (getTitleBar() != null) {
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
        initData2();

        if (presenter != null)
            presenter.attachView(this);
    }

    public abstract void initData2();


    @Override
    public void setTitle(@StringRes int id) {
        // Resolves the resource and delegates, so both overloads also update the TitleBar text.
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    @NonNull
    public ImmersionBar createStatusBarConfig() {
        // Subclasses may override this, but getStatusBarConfig caches the result, so it is read
        // only on first access.
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f);
    }

    public boolean isShowDialog() {
        // Reflects the dialog's real visibility, not dialogCount, so it is still false during the
        // 300 ms delay after showDialog.
        return loadingDialog != null && loadingDialog.isShowing();
    }



    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    @NonNull
    public ImmersionBar getStatusBarConfig() {
        // Built once and cached, so initLayout and later callers share the same config.
        if (statusBarConfig == null) {
            statusBarConfig = createStatusBarConfig();
        }
        return statusBarConfig;
    }
    /**
     * 是否在onResume时请求刷新
     */
    private boolean needRefresh = false;
    /**
     * 上次激活时间
     */
    private long lastActiveTime = 0;
    public long getLastActiveTime() {return lastActiveTime;}
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    /**
     * Callers record the last active time here; left at 0, onResume sees an elapsed time far above
     * 12000 ms and triggers the claim.
     */
    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    @Override
    public void onResume() {
        super.onResume();

        // 如果需要刷新且距离上次激活超过12秒，请求用户信息
        if (needRefresh) {

            // 12000 ms is 12 seconds; e.g. lastActiveTime 5 s ago gives 5000, so no claim is sent,
            // but needRefresh is still cleared below and is not retried on the next resume.
            long elapsedTime = System.currentTimeMillis() - lastActiveTime;
            if (elapsedTime > 12000) {
                claimFreeVip();
            } 
            needRefresh = false;
        }
    }



    // 领取会员并刷新用户信息
    private void claimFreeVip() {
        Apis apiService = ApiManager.getInstance().getApis();
        String json = ApiServiceImpl.signParams(ApiServiceImpl.getCommonParams());
        // Sends addUserAppNum with the signed common params and "1"; the subscription is held by
        // the presenter.
        presenter.addSubscribe(apiService.addUserAppNum(json, "1")
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ObserverAdapter<BaseResponse>(null) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Status 1 with data stores 2 under try_five_start, shows a toast with
                        // duration 3 and refreshes the user. Any other status toasts the server
                        // message and stores the same 2. Status 1 with null data does nothing.
                        if (response.getStatus() == 1 && response.getData() != null) {
                            UserStore.putInt("try_five_start",2);
                            SnBaseActivity.this.showToast("领取会员成功！感谢您的支持~", 3);
                            // 刷新用户信息
                            SnBaseActivity.refreshUserInfo(SnBaseActivity.this);
                        }else if(response.getStatus() != 1){
                            BusinessToast.show(response.getMsg());
                            UserStore.putInt("try_five_start",2);
                        }

                    }
                }));
    }

    /**
     * 刷新用户信息
     */
    public static void refreshUserInfo(SnBaseActivity that){
        // Static entry point so code holding an activity can trigger a refresh that runs through
        // that activity's presenter.
        that.fetchUserInfo();
    }

    /**
     * 获取用户信息并缓存
     */
    private void fetchUserInfo() {
        Apis apiService = ApiManager.getInstance().getApis();
        String json = ApiServiceImpl.signParams(ApiServiceImpl.getCommonParams());
        // After handleResult the observer receives the user detail, saves it and posts
        // UpdataUserInfoEvent; onError is empty, so a failure saves and posts nothing.
        presenter.addSubscribe(apiService.userDetail(json)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<UserDetailBean>(null) {
                    @Override
                    public void onNext(UserDetailBean user) {
                        UserStore.saveUserDetail(user);
                        // 触发信息更新事件
                        EventBus.getDefault().post(new UpdataUserInfoEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * 检查支付订单并刷新用户信息
     */
    public void checkPayOrder() {
        // H5支付确认页面或启动页不需要检测
        if (getClass().getSimpleName().equals("H5PayConfirmActivity") || isSplashActivity()) {
            // Matching is by simple class name, so renaming H5PayConfirmActivity or the splash
            // classes changes which screens run the check.
            return;
        }

        // The empty default means no order is pending and no request is made.
        String orderSn = UserStore.getStore().getString("pay_order_sn", "");
        if (TextUtils.isEmpty(orderSn)) {
            return;
        }

        // 检测支付结果
        Apis apiService = ApiManager.getInstance().getApis();
        String signedJson = ApiServiceImpl.signParams(ApiServiceImpl.getCommonParams());

        presenter.addSubscribe(apiService.callbackGetOrderDetail(signedJson, orderSn)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<CallbackGetOrderDetailBean>(null) {
                        @Override
                        public void onNext(CallbackGetOrderDetailBean data) {
                            // UserPrefs.clear runs on success whatever the pay status, and again
                            // in onError, so it runs after every completed lookup.
                            UserPrefs.clear();

                            // 如果支付状态为成功（2），刷新用户信息
                            if (data.getPay_status() == 2) {
                                refreshUserInfoAfterPay();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            UserPrefs.clear();
                        }
                    }
                ));
    }

    /**
     * 支付成功后刷新用户信息
     */
    public void refreshUserInfoAfterPay() {
        Apis apiService = ApiManager.getInstance().getApis();
        String json = ApiServiceImpl.signParams(ApiServiceImpl.getCommonParams());

        // Same request as fetchUserInfo but posts PaySuccessEvent instead of UpdataUserInfoEvent,
        // so pay listeners and user-info listeners are notified separately.
        presenter.addSubscribe(apiService.userDetail(json)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ObserverAdapter<UserDetailBean>(null) {
                        @Override
                        public void onNext(UserDetailBean data) {
                            UserStore.saveUserDetail(data);
                            // 通知页面刷新
                            EventBus.getDefault().post(new PaySuccessEvent());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 刷新失败不影响用户体验
                        }
                    }
                ));
    }

    /**
     * 检查是否为启动页
     */
    private boolean isSplashActivity() {
        // 根据实际的启动页类名进行判断
        return getClass().getSimpleName().equals("WelActivity") ||
               getClass().getSimpleName().equals("LaunchActivity");
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, cls);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        startActivity(mIntent);
    }


    @Override
    public FragmentActivity getViewContext() {
        return mActivity;
    }

    /**
     * Returning false skips both ImmersionBar steps in initLayout.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }


    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 带标题栏按钮点击回调
     */
    @Override
    public void onLeftClick(TitleBar titleBar) {
        // The title bar's left button behaves like the back key.
        onBackPressed();
    }

    @Nullable
    @Override
    public TitleBar getTitleBar() {
        if (titleBar == null) {
            titleBar = findTitleBar(getContentView());
        }
        return titleBar;
    }

    @Override
    public void showLoadingDialog() {
        showDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        hideDialog();
    }

    @Override
    public void showToast(String msg, int time) {
        // Posting through runOnUiThread lets background callers toast; on the UI thread it runs at
        // once.
        runOnUiThread(() -> toastWithDuration(msg, time));
    }

    @Override
    public void showToast(String msg) {
        runOnUiThread(() -> toastMessage(msg));
    }

    @Override
    public void showErrorMsg(@NonNull String errorMsg) {
        runOnUiThread(() -> toastError(errorMsg));
    }

    /**
     * Empty BaseView state handlers; subclasses override the ones they need.
     */
    @Override public void showNormal() {}

    @Override
    public void showError() {}

    @Override
    public void reload() {}

    @Override
    public void showLoginView() {}

    @Override
    public void showLogoutView() {}

    @Override
    public void showWheelProgressDialog(int progress, String toast) {
        // Returns early while finishing, so no dialog is attached to a closing window.
        if (isFinishing()){
            return;
        }
        // The first call creates a non-cancelable dialog. Later calls reuse it, re-showing it if
        // hidden or else only replacing the message. Progress is set after each show.
        if (wheelProgressDialog == null) {
            wheelProgressDialog = new WheelProgressDialog(this);
            wheelProgressDialog.setCancelable(false);
            wheelProgressDialog.setMessage(toast).show();
            wheelProgressDialog.setProgress(progress);
        } else {
            if (!wheelProgressDialog.isShowing()) {
                wheelProgressDialog.setMessage(toast).show();
            } else {
                wheelProgressDialog.setMessage(toast);
            }
            wheelProgressDialog.setProgress(progress);
        }
    }

    private WheelProgressDialog wheelProgressDialog;//显示进度dialog，不会消失，直到手动关闭或使用新的toast内容显示

    @Override
    public void closeWheelProgressDialog() {
        // Only dismisses; the instance is kept so the next showWheelProgressDialog reuses it.
        if (!isFinishing() && wheelProgressDialog != null) {
            wheelProgressDialog.dismiss();
        }
    }

    public void showDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Every call raises the count and schedules a show 300 ms later. If hideDialog brings the
        // count back to 0 first, the delayed show does nothing, so quick requests never flash the
        // dialog; e.g. show at 0 ms and hide at 150 ms means nothing appears.
        dialogCount++;
        this.postDelayed(this::showPendingDialog, 300L);
    }

    private void showPendingDialog() {
        // Lifecycle is checked again because the activity may have finished during the delay.
        if (dialogCount <= 0 || isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.DialogBuilder(this)
                    .setCancelable(false)
                    .create();
        }
        // Overlapping showDialog calls each post a callback; this check keeps the later ones from
        // showing it twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideDialog() {
        // Calls made while finishing return before decrementing, so the count is not changed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Example: show, show, hide leaves count 1 and the dialog stays; the second hide reaches 0
        // and dismisses it. Extra hides at 0 leave it at 0.
        if (dialogCount > 0) {
            dialogCount--;
        }
        if (dialogCount == 0 && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
