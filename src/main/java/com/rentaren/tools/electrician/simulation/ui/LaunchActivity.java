/*
 * Runs the launch screen: it first makes sure the user has agreed to the privacy terms, then
 * either shows a full-screen splash ad or goes straight to the main screen. Consent is read from
 * and written to the MMKV store under AppConfig.IS_AGREE_PRIVACY_KEY. Agreeing initializes the
 * SDKs and starts the presenter. Cancelling opens a second dialog that can quit or return to the
 * terms. Once onSplashReady is called, an ad may be loaded and retried once. The ad close, the
 * second failure, the timeout and the skip callback all end in goToMain.
 */
package com.rentaren.tools.electrician.simulation.ui;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.app.App;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.selvitro.data.business.base.base.SnBaseActivity;

import app.util.UserPrefs;

import app.config.AppConfig;
import app.config.UsageRecord;

import app.dialog.PrivacyDialog;

import splash.SplashPresenter;

public class LaunchActivity extends SnBaseActivity<SplashPresenter> implements splash.SplashContract.View {
    private FrameLayout splashContainer;
    private app.dialog.DeleteConfirmDialog serviceDialog;
    private PrivacyDialog privacyDialog;
    /**
     * Kept after a successful load so that onDestroy can destroy its mediation manager.
     */
    private CSJSplashAd splashAd = null;
    private TTAdNative adNative = null;
    /**
     * Set when the ad actually appears, so that onSplashTimeout stops cutting the ad short.
     */
    private boolean splashShown = false;
    /**
     * Shared by load failures and render failures, so there is one retry in total across both
     * kinds.
     */
    private int retryCount = 0;

    @Override
    public void onSplashReady() {
        // The daily counts are reset before this open is recorded, so the first open of a new day
        // counts toward that day.
        UsageRecord.resetDailyCountsIfNewDay();
        UsageRecord.recordOpenApp();
        // An ad is tried only when all four checks pass: not VIP, not ad-free, splash ads enabled,
        // and today's ad limit not reached. Otherwise the user goes straight to the main screen.
        if (!UserPrefs.isVip() && !UserPrefs.isAdFree() && UserPrefs.isSplashAdEnabled() && !UsageRecord.isTodayShowAdOverLimit()) {
            // The timeout is started before loading, so a slow or hanging load still ends in
            // onSplashTimeout.
            presenter.startTimeout();
            if (UserPrefs.isSplashAdDelayed()) {
                Handler handler = new Handler();
                Runnable runnable = () -> LaunchActivity.this.loadSplashAdDelayed();
                // With the delayed option on, loading starts 300 ms later instead of immediately.
                handler.postDelayed(runnable, 300L);
                return;
            }
            initAndLoadSplashAd();
            return;
        }
        goToMain();
    }

    private void loadSplashAdDelayed() {
        initAndLoadSplashAd();
    }

    // Loads the splash ad, retrying once on load or render failure
    private void loadSplashAd(final AdSlot slot) {
        // The listener keeps the same slot, so a retry reloads with identical size and code
        // settings.
        this.adNative.loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            public final class SplashShowListener implements CSJSplashAd.SplashAdListener {
                SplashShowListener() {
                }

                @Override
                public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    // This flag is what onSplashTimeout checks before leaving the screen.
                    LaunchActivity.this.splashShown = true;
                    UsageRecord.recordShowAd();
                }

                @Override
                public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                }

                @Override
                public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                    // Closing the ad, by any closeType, ends the launch screen.
                    LaunchActivity.this.goToMain();
                }
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                LaunchActivity.this.splashAd = csjSplashAd;
                csjSplashAd.setSplashAdListener(new SplashShowListener());
                View splashView = csjSplashAd.getSplashView();
                // Existing children are cleared first, so a reload never stacks a second splash
                // view in the container.
                LaunchActivity.this.splashContainer.removeAllViews();
                LaunchActivity.this.splashContainer.addView(splashView);
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                csjAdError.getCode();
                csjAdError.getMsg();
                // Worked example: the first failure raises retryCount to 1, which is below 2, so
                // the ad loads again. A second failure raises it to 2 and the user goes to the
                // main screen.
                LaunchActivity.this.retryCount++;
                if (LaunchActivity.this.retryCount < 2) {
                    LaunchActivity.this.loadSplashAd(slot);
                    return;
                }
                LaunchActivity.this.goToMain();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                csjAdError.getCode();
                csjAdError.getMsg();
                // This shares the counter with onSplashLoadFail, so a load failure followed by a
                // render failure also ends after one retry.
                LaunchActivity.this.retryCount++;
                if (LaunchActivity.this.retryCount < 2) {
                    LaunchActivity.this.loadSplashAd(slot);
                    return;
                }
                LaunchActivity.this.goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
            }
        }, 5000);
    }

    @Override
    public void onSplashTimeout() {
        // Once the ad has appeared, its close callback leads to the main screen instead of the
        // timeout.
        if (!this.splashShown) {
            goToMain();
        }
    }

    private void proceedAfterPrivacy() {
        presenter.start();
    }

    private void showServiceDialog() {
        // The dialog is built once and reused. It cannot be cancelled by a touch outside or by
        // back, so the user must press one of its two buttons.
        if (this.serviceDialog == null) {
            (this.serviceDialog = new app.dialog.DeleteConfirmDialog(context,
                    "\u60a8\u9700\u8981\u540c\u610f\u9690\u79c1\u534f\u8bae\u540e\u624d\u80fd\u7ee7\u7eed\u4f7f\u7528\u6211\u4eec\u63d0\u4f9b\u7684\u670d\u52a1",
                    "\u9000\u51fa\u5e94\u7528", "\u67e5\u770b\u534f\u8bae")).setRightTextColor(2);
            this.serviceDialog.setCanceledOnTouchOutside(false);
            this.serviceDialog.setCancelable(false);
        }
        // The listener is set again on every show; the left button closes only this activity, and
        // the right button reopens the privacy dialog.
        this.serviceDialog.setOnDialogClickListener(new app.dialog.DeleteConfirmDialog.DeleteConfirmListener() {
            @Override
            public void onLeftClick() {
                LaunchActivity.this.serviceDialog.dismiss();
                LaunchActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                LaunchActivity.this.serviceDialog.dismiss();
                LaunchActivity.this.showPrivacyDialog();
            }
        });
        this.serviceDialog.show();
    }

    private void showPrivacyDialog() {
        // Built lazily and reused on every show, like the service dialog; it can only be closed
        // through its buttons.
        if (this.privacyDialog == null) {
            this.privacyDialog = new PrivacyDialog(this);
            this.privacyDialog.setCanceledOnTouchOutside(false);
            this.privacyDialog.setCancelable(false);
        }
        this.privacyDialog.setOnDialogClickListener(new PrivacyDialogListener());
        this.privacyDialog.show();
    }

    private void initAndLoadSplashAd() {
        this.adNative = TTAdSdk.getAdManager().createAdNative(this);
        int width = ScreenUtils.getScreenWidth();
        // The requested image is full screen width by four fifths of the screen height. For
        // example, a 1080 x 2400 screen asks for 1080 x 1920.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID").setImageAcceptedSize(width, (int) ((ScreenUtils.getScreenHeight() * 4) / 5.0f)).build();
        loadSplashAd(adSlot);
    }

    class PrivacyDialogListener implements PrivacyDialog.PrivacyListener {
        PrivacyDialogListener() {
        }

        @Override
        public void onCancel() {
            LaunchActivity.this.privacyDialog.dismiss();
            // Cancelling writes false explicitly and moves to the service dialog instead of
            // closing the app.
            AppConfig.getMmkv().putBoolean(AppConfig.IS_AGREE_PRIVACY_KEY, false);
            LaunchActivity.this.showServiceDialog();
        }

        @Override
        public void onAgree() {
            LaunchActivity.this.privacyDialog.dismiss();
            // Consent is saved before the SDKs are initialized and the presenter is started.
            AppConfig.getMmkv().putBoolean(AppConfig.IS_AGREE_PRIVACY_KEY, true);
            App.getInstanceSynchronized().initSdks();
            LaunchActivity.this.proceedAfterPrivacy();
        }

        @Override
        public void onDisagree() {
            // Disagreeing opens the browse-only screen without dismissing this dialog or saving
            // any consent value.
            LaunchActivity.this.startActivity(OnlyLookActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void initData() {
        // A missing key reads as false, so a fresh install always sees the privacy dialog first.
        if (!AppConfig.getMmkv().getBoolean(AppConfig.IS_AGREE_PRIVACY_KEY, false)) {
            showPrivacyDialog();
        } else {
            proceedAfterPrivacy();
        }
    }

    @Override
    public void initView() {
        this.splashContainer = findViewById(R.id.fl_container_splash);
    }

    @Override
    public void initData2() {
        // The presenter is created only if none exists yet, so every later presenter call depends
        // on this having run.
        if (this.presenter == null) {
            this.presenter = new SplashPresenter();
        }
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed before the activity is destroyed, so no dialog window
        // outlives it.
        if (this.privacyDialog != null) {
            this.privacyDialog.dismiss();
        }
        if (this.serviceDialog != null) {
            this.serviceDialog.dismiss();
        }
        super.onDestroy();
        if (this.splashAd != null && this.splashAd.getMediationManager() != null) {
            this.splashAd.getMediationManager().destroy();
        }
    }

    @Override
    public void goToMain() {
        // Several callbacks can reach this method; once finish() has run, later calls return here,
        // so MainActivity is started only once.
        if (isFinishing()) {
            return;
        }
        AppConfig.putInt(AppConfig.IS_FIRST_INSTALL_APP_KEY, 0);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void initAndStart() {
        // Matches the agree path, but without writing the consent flag.
        App.getInstanceSynchronized().initSdks();
        proceedAfterPrivacy();
    }

    @Override
    public void onSplashSkipped() {
        goToMain();
    }

    @Override
    @NonNull
    public ImmersionBar createStatusBarConfig() {
        // Hides the system bars so the splash can use the whole screen.
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }
}
