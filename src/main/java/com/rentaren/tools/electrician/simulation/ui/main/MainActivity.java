/*
 * Hosts the three bottom tabs (wiring simulation, discover, my) as fragments that are added to one
 * container on first use and then shown or hidden. It also drives full-screen and reward video ads
 * through the ad SDK. initData calls the presenter, so initData2 must have created it first.
 * initView finds the tab views, shows tab 0 and may schedule a full-screen ad two seconds later,
 * and onAppForeground repeats that same check. Reward ads are preloaded and shown on request
 * through the view contract, and each outcome is posted on the event bus as a
 * RewardVideoAdFinishEvent. onSoftUpdate stores the update status and, depending on it, opens a
 * dialog that may stay open.
 */
package com.rentaren.tools.electrician.simulation.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.gyf.immersionbar.ImmersionBar;
import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.LoginActivity;
import com.rentaren.tools.electrician.simulation.ui.main.discover.DiscoverFragment;
import com.rentaren.tools.electrician.simulation.ui.main.my.MyFragment;
import com.rentaren.tools.electrician.simulation.ui.main.simulation.SimulationFragment;
import com.selvitro.data.business.base.base.SnBaseActivity;
import com.selvitro.data.business.base.base.SnBaseFragment;
import com.selvitro.data.http.core.bean.other.SoftUpdateBean;
import com.selvitro.data.http.core.event.ad.RewardVideoAdFinishEvent;
import com.stub.util.StubUtils;

import app.config.AppConfig;
import app.config.UsageRecord;
import app.dialog.UpdateDialog;
import app.share.MarketUtils;


import bus.EventBus;

import app.aspect.SingleClick;

import app.util.UserPrefs;

import home.MainContract;
import home.MainPresenter;

/**
 * 主页面：底部三 Tab 导航 + 全屏视频/激励视频广告加载。
 */
public class MainActivity extends SnBaseActivity<MainPresenter> implements MainContract.MainView {

    // ---- 全屏视频广告相关变量 ----
    private TTFullScreenVideoAd fullScreenVideoAd = null;

    // ---- 激励视频广告相关变量 ----
    private TTRewardVideoAd rewardVideoAd = null;
    /**
     * Counts failed reward-ad loads for this activity. onError reloads only while the count stays
     * below 2, so with the count starting at 0 the first failure triggers one more attempt and the
     * second stops.
     */
    private int rewardRetryCount = 0;

    // ---- Fragment 容器与底部栏 ----
    private FrameLayout fragmentContainer;
    private LinearLayout bottomContainer;

    // ---- Tab 容器 ----
    private LinearLayout tabContainer;

    // ---- 发现 Tab ----
    private LinearLayout discoverTab;
    private ImageView discoverTabIcon;
    private TextView discoverTabText;

    // ---- 接线 Tab ----
    private LinearLayout wiringTab;
    private ImageView wiringTabIcon;
    private TextView wiringTabText;

    // ---- 我的 Tab ----
    private LinearLayout myTab;
    private ImageView myTabIcon;
    private TextView myTabText;

    // ---- Fragment实例 ----
    private SimulationFragment simulationFragment;

    private MyFragment myFragment;
    private DiscoverFragment discoverFragment;

    // ---- 当前状态 ----
    private int currentTab = -1;  // 当前选中的Tab
    /**
     * Null until the first showFragment call. showFragment uses it to decide whether an add
     * transaction also has to hide a previously visible fragment.
     */
    private SnBaseFragment currentFragment;  // 当前显示的Fragment
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so the
     * delayed ad load runs on the UI thread.
     */
    private final Handler popupHandler = new Handler();  // 延迟加载广告，onDestroy 时移除

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData2() {
        // The presenter is created only when the base class has not supplied one. initData uses it
        // right away, so this has to run before initData.
        if (presenter == null) {
            presenter = new MainPresenter();
        }
    }

    @Override
    public void initData() {
        // 初始化StubUtils
        StubUtils.init(this);

        // 加载用户信息
        if (UserPrefs.isLoggedIn()) {
            presenter.loadUserInfo();
        }

        // 加载App配置信息
        presenter.loadAppConfig();
    }

    @Override
    public void initView() {
        fragmentContainer = findViewById(R.id.fl_container);
        bottomContainer = findViewById(R.id.ll_container_bottom);
        tabContainer = findViewById(R.id.ll_container_tab);
        
        // 发现 Tab
        discoverTab = findViewById(R.id.ll_tab_discover);
        discoverTabIcon = findViewById(R.id.iv_tab_discover);
        discoverTabText = findViewById(R.id.tv_tab_discover);
        
        // 接线 Tab
        wiringTab = findViewById(R.id.ll_tab_wiring);
        wiringTabIcon = findViewById(R.id.iv_tab_wiring);
        wiringTabText = findViewById(R.id.tv_tab_wiring);
        
        // 我的 Tab
        myTab = findViewById(R.id.ll_tab_my);
        myTabIcon = findViewById(R.id.iv_tab_my);
        myTabText = findViewById(R.id.tv_tab_my);
        
        // All three tab containers route to onClick, which maps each of them to a position from 0
        // to 2.
        setOnClickListeners(wiringTab, myTab, discoverTab);

        // 初始化Fragment
        initFragments();

        // 检查是否需要自动弹出广告
        checkAutoPopup();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        simulationFragment = SimulationFragment.newInstance();
        myFragment = MyFragment.newInstance();
        discoverFragment = DiscoverFragment.newInstance();
        // Position 0 is the wiring simulation tab, so the app opens on SimulationFragment. The
        // three fragments are only created above and are attached when they are first shown.
        switchTab(0); // 默认显示首页
    }

    /**
     * 检查是否需要自动弹出广告
     */
    private void checkAutoPopup() {
        // VIP 免广告
        if (UserPrefs.isVip()) {
            return;
        }
        // 新用户不展示
        if (UserPrefs.isNewUser()) {
            return;
        }
        // 隐私协议未同意不展示
        if (!UserPrefs.isPrivacyAgreed()) {
            return;
        }
        // 今日广告展示已达上限
        if (UsageRecord.isTodayShowAdOverLimit()) {
            return;
        }
        // 检查弹框次数
        if (UserPrefs.getPopupCount() <= 0) {
            // Reached only after the VIP, new-user, privacy and daily-limit checks pass. A popup
            // count of zero or less is the last gate, e.g. a count of 0 returns here and nothing
            // is scheduled.
            return;
        }

        // 延迟2秒后加载广告
        popupHandler.postDelayed(() -> retryFullScreenAd(), 2000);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // Views are compared by identity with the fields set in initView, using the same positions
        // as switchTab. A click on any other view does nothing.
        if (view == wiringTab) {
            switchTab(0);
        } else if (view == discoverTab) {
            switchTab(1);
        } else if (view == myTab) {
            switchTab(2);
        }
    }

    /**
     * 切换Tab
     * 
     * @param position 0-接线仿真, 1-发现, 2-我的
     */
    public void switchTab(int position) {
        // Each branch clears the tab selection before selecting the new tab. Any position outside
        // 0 to 2 falls back to the wiring tab, e.g. switchTab(5) shows SimulationFragment.
        switch (position) {
            case 0:
                clearTabSelection();
                selectTab(wiringTab);
                showFragment(simulationFragment);
                break;
            case 1:
                clearTabSelection();
                selectTab(discoverTab);
                showFragment(discoverFragment);
                break;
            case 2:
                clearTabSelection();
                selectTab(myTab);
                showFragment(myFragment);
                break;
            default:
                clearTabSelection();
                selectTab(wiringTab);
                showFragment(simulationFragment);
                break;
        }
    }

    /**
     * 清除所有Tab的选中状态
     */
    private void clearTabSelection() {
        // 清除Tab容器状态
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View child = tabContainer.getChildAt(i);
            child.setSelected(false);
        }
    }

    /**
     * 选中指定Tab
     */
    private void selectTab(LinearLayout tab) {
        // 设置Tab容器选中状态
        tab.setSelected(true);
        // 设置子View按钮选中状态
        for (int i = 0; i < tab.getChildCount(); i++) {
            tab.getChildAt(i).setSelected(true);
        }
    }

    /**
     * 显示Fragment
     */
    private void showFragment(SnBaseFragment fragment) {
        // An added fragment is switched only while it is hidden. If it is already visible, as when
        // the current tab is tapped again, no transaction runs, but currentFragment is still
        // reassigned below.
        if (fragment.isAdded()) {
            // 已添加：显示目标并隐藏当前Fragment
            if (fragment.isHidden()) {
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved, at the cost that the change may not be restored later.
                getSupportFragmentManager().beginTransaction()
                        .show(fragment)
                        .hide(currentFragment)
                        .commitAllowingStateLoss();
            }
        } else if (!getSupportFragmentManager().getFragments().contains(fragment)) {
            // 第一次显示
            if (currentFragment == null) {
                // On the very first call nothing is visible yet, so the fragment is only added.
                // Later first-time shows also hide the fragment that was visible before.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_container, fragment)
                        .commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_container, fragment)
                        .hide(currentFragment)
                        .commitAllowingStateLoss();
            }
        }
        // Updated on every path so that the next switch knows which fragment to hide.
        currentFragment = fragment;
    }

    // ---- 全屏视频广告 ----

    private void retryFullScreenAd() {
        // Single entry point for the delayed popup, and it makes one load attempt.
        loadFullScreenAd();
    }

    private void loadFullScreenAd() {
        // A new loader is created for each request and is bound to this activity.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("961179869")
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Load failures are ignored: nothing is retried and the popup simply does not appear
            // this time.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The ad is shown as soon as it loads, without waiting for the cached callback,
                // and the instance is kept so that onDestroy can release it; a previous one is
                // released here.
                if (fullScreenVideoAd != null && fullScreenVideoAd.getMediationManager() != null) {
                    fullScreenVideoAd.getMediationManager().destroy();
                }
                fullScreenVideoAd = ad;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(
                        new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                // Records the impression in UsageRecord, the same store that
                                // checkAutoPopup reads for today's ad limit.
                                UsageRecord.recordShowAd();
                            }

                            @Override
                            public void onAdVideoBarClick() {
                            }

                            @Override
                            public void onAdClose() {
                            }

                            @Override
                            public void onVideoComplete() {
                            }

                            @Override
                            public void onSkippedVideo() {
                            }
                        });
                fullScreenVideoAd.showFullScreenVideoAd(getActivity());
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Only stores the cached instance. The ad is shown from onFullScreenVideoAdLoad.
                fullScreenVideoAd = ad;
            }
        });
    }

    // ---- 激励视频广告 ----

    @Override
    public void loadRewardVideo(Context context) {
        // Reached through the view contract to preload a reward ad, so that a later request can
        // show it without waiting.
        loadRewardVideoAd(context);
    }

    @Override
    public void onRewardVideoRequested(Context context, int type) {
        // type is passed through unchanged, so the finish event tells listeners which request the
        // result belongs to.
        showRewardVideo(context, type);
    }

    private void loadRewardVideoAd(Context context) {
        // Uses the caller's context, whereas the full-screen loader uses this activity.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("961179862")
                .setOrientation(1)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // One counter covers every load call, and each retry reuses the same context.
                rewardRetryCount++;
                if (rewardRetryCount < 2) {
                    loadRewardVideoAd(context);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The load and cached callbacks both write the same field, and showRewardVideo
                // uses whichever instance was stored last.
                rewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
            }
        });
    }

    private void showRewardVideo(Context context, int type) {
        // With no loaded ad the requester still gets an event, with success false, so it is not
        // left waiting.
        if (rewardVideoAd == null) {
            EventBus.getDefault().post(new RewardVideoAdFinishEvent(false, type));
            return;
        }
        // A new listener is set on every show so that the event carries the type of this
        // particular request.
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                // Counted against the same daily limit as the full-screen popup.
                UsageRecord.recordShowAd();
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code,
                                       String msg) {
            }

            // The event's success flag comes straight from isRewardValid. Closing, skipping or a
            // playback error post nothing, so listeners hear back only when the SDK reports a
            // reward result.
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                EventBus.getDefault().post(new RewardVideoAdFinishEvent(isRewardValid, type));
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        // Shown on this activity, whatever context the request passed in.
        rewardVideoAd.showRewardVideoAd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops a scheduled full-screen load from running after the
        // activity is gone.
        popupHandler.removeCallbacksAndMessages(null);
        // Each ad instance releases its mediation resources here, and a null manager is skipped.
        if (fullScreenVideoAd != null && fullScreenVideoAd.getMediationManager() != null) {
            fullScreenVideoAd.getMediationManager().destroy();
        }
        if (rewardVideoAd != null && rewardVideoAd.getMediationManager() != null) {
            rewardVideoAd.getMediationManager().destroy();
        }
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Keeps light status bar text and sets a white navigation bar, using a color from the ad
        // SDK's resource package.
        return super.createStatusBarConfig().statusBarDarkFont(false).navigationBarColor(com.bytedance.gromore.R.color.white);
    }

    /**
     * 软件升级处理
     *
     * @param updateInfo      升级信息
     * @param isUserTriggered 为 true 时状态 2 也弹出弹窗
     */
    @Override
    public void onSoftUpdate(SoftUpdateBean updateInfo, boolean isUserTriggered) {
        // 保存升级状态
        if (updateInfo.getStatus() == 2 || updateInfo.getStatus() == 3
                || updateInfo.getStatus() == 4 || updateInfo.getStatus() == 5) {
            // Statuses 2 to 5 are stored as they are and any other status stores -1, so the key
            // always reflects the latest response.
            AppConfig.getMmkv().putInt(AppConfig.UPDATE_STATUS_KEY, updateInfo.getStatus());
        } else {
            AppConfig.getMmkv().putInt(AppConfig.UPDATE_STATUS_KEY, -1);
        }
        // 状态 3/4/5：直接弹出弹窗
        if (updateInfo.getStatus() == 3 || updateInfo.getStatus() == 4 || updateInfo.getStatus() == 5) {
            // Statuses 3, 4 and 5 always open the dialog, while status 2 does so only when the
            // user asked, e.g. status 2 from an automatic check shows nothing. The two conditions
            // never both hold, so at most one dialog opens.
            showSoftUpdateDialog(activity, updateInfo);
        }
        // isUserTriggered 且状态 2：也弹出弹窗
        if (isUserTriggered && updateInfo.getStatus() == 2) {
            showSoftUpdateDialog(activity, updateInfo);
        }
    }

    /**
     * 显示软件更新弹窗
     *
     * @param context Context
     * @param bean    更新信息
     */
    private void showSoftUpdateDialog(Context context, SoftUpdateBean bean) {
        UpdateDialog dialog = new UpdateDialog(context, bean.getContent());
        // The dialog receives the raw status to choose its buttons.
        dialog.setButtonMode(bean.getStatus());
        dialog.setOnDialogClickListener(new UpdateDialog.UpdateListener() {
            @Override
            public void onUpdate() {
                // Status 5 makes the update button do nothing. Status 4 opens the market and keeps
                // the dialog open, and any other status opens the market and then closes it, e.g.
                // status 3 does both.
                if (bean.getStatus() != 5) {
                    MarketUtils.openMarket(activity);
                    if (bean.getStatus() != 4) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancel closes the dialog only for statuses other than 4 and 5, so for those two
                // this button cannot dismiss it.
                if (bean.getStatus() != 4 && bean.getStatus() != 5) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onTabChanged(int position) {
        // Stores the requested position and then switches. switchTab maps out-of-range values to
        // the wiring tab.
        currentTab = position;
        switchTab(position);
    }

    @Override
    public void navigateToLogin() {
        startActivity(LoginActivity.class);
    }

    @Override
    public void onAppForeground(Activity activity) {
        // Re-runs the same gates on each foreground callback, so a returning user who still passes
        // them gets another delayed popup.
        checkAutoPopup();
    }

    @Override
    public void onAppBackground(Activity activity) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

}
