/*
 * Shows a full-screen splash ad on a white page and closes itself when the ad ends, fails, or
 * never appears. onCreate builds the container, requests the ad and arms a 7-second timer, and the
 * ad callbacks set splashShown and call tryFinish. resumed tracks whether the page is in the
 * foreground. A close request that arrives while the page is paused is held until the next
 * onResume. Every key press is swallowed, so the page cannot be backed out of by key.
 */
package com.rentaren.tools.electrician.simulation.ui.ad;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ScreenUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.config.UsageRecord;

public class AdHotStartAdActivity extends AppCompatActivity {
    /**
     * Created in onCreate before the ad request, so the load callback has somewhere to attach the
     * splash view.
     */
    private FrameLayout adContainer;
    public static final String TAG = "打印--Activity";
    /**
     * True between onResume and onPause. tryFinish also sets it while paused, marking a close that
     * onResume must carry out.
     */
    private boolean resumed=false;
    /**
     * Kept so onDestroy can release the loaded ad's mediation resources.
     */
    private CSJSplashAd splashAd = null;
    private TTAdNative adNative = null;
    /**
     * Set only by the show callback and read by the 7-second timeout.
     */
    private boolean splashShown = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built in code: a white RelativeLayout holding a FrameLayout that fills it.
        RelativeLayout backLayout = new RelativeLayout(this);
        backLayout.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        adContainer = new FrameLayout(this);
        backLayout.addView(adContainer, params);
        setContentView(backLayout, params);
        // 设置 Activity 全屏
        setupFullscreenWindow();
        // 开屏广告初始化
        initAndLoadAd();
        //超过加载时长 7 s直接退出
        new Handler().postDelayed(this::finishIfNotShown, 7000);

    }

    public void setupFullscreenWindow() {
        // 清除透明状态栏和透明导航栏标志
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // 布局稳定，并延伸到状态栏和导航栏区域
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // 设置窗口的标志，添加 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS，允许自定义状态栏背景
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色为白色
        getWindow().setStatusBarColor(Color.WHITE);
        // 设置导航栏颜色为白色
        getWindow().setNavigationBarColor(Color.WHITE);
        // 内容延伸到全屏区域，并使用深色状态栏图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an ad that actually loaded has a mediation manager to release.
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the page as backgrounded, so a close request arriving now is deferred.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause clears the flag, so it is true here when tryFinish ran while paused. Example:
        // onPause sets false, the ad close calls tryFinish which sets true, and the return to the
        // page lands here and finishes it.
        if (resumed) {
            tryFinish();
        }
        resumed = true;
    }

    private void tryFinish() {
        // In the foreground the page closes now unless it is already finishing; otherwise the
        // request is recorded for onResume.
        if (resumed) {
            if (isFinishing()) {
                return;
            }
            finish();
        } else {
            resumed = true;
        }
    }

    /**
     * Returning true consumes every key, not only back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 禁止使用返回键
        return true;
    }

    /**
     * 广告未展示时关闭页面
     */
    private void finishIfNotShown() {
        // Fires 7 seconds after onCreate; an ad that is already showing is left to close through
        // its own callback.
        if (!splashShown) {
            finish();
        }
    }

    private void loadSplash(AdSlot adSlot) {
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
                // Stored on the activity, not just kept in the parameter, so onDestroy can destroy
                // it.
                AdHotStartAdActivity.this.splashAd = splashAd;
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {

                        // Stops the 7-second timeout from closing the page once the ad is on
                        // screen.
                        splashShown = true;

                        //统计广告展示
                        UsageRecord.recordShowAd();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {

                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        // Any close reason ends the page, or defers the close while the page is
                        // paused.
                        tryFinish();

                    }
                });
                View splashView = splashAd.getSplashView();
                // Without a container the splash view is never attached.
                if (adContainer == null) {
                    return;
                }
                // Earlier content is cleared so only this splash view is shown.
                adContainer.removeAllViews();
                adContainer.addView(splashView);
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                //加载失败直接关闭
                csjAdError.getCode();
                csjAdError.getMsg();
                // A failed load ends the page the same way an ad close does.
                tryFinish();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                csjAdError.getCode();
                csjAdError.getMsg();
                // A render failure is handled like a load failure.
                tryFinish();
            }
        },5000);     // 这里设置广告加载的超时时间
    }

    private void initAndLoadAd() {
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        // The requested image size is the full screen in pixels so the splash fills the page.
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("890112068")
                .setImageAcceptedSize(width, height).build();
        loadSplash(adSlot);
    }

}
