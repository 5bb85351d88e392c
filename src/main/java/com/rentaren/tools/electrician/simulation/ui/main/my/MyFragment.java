/*
 * Builds the profile tab: avatar and name header, a VIP card, menu entries that open web pages or
 * other screens, and a version row with an update dot. initView binds views and click handlers.
 * initData then uses those views to pick the logged-in or logged-out header, starts a user-info
 * load through MyPresenter when logged in, and shows or hides the VIP card. Display values come
 * from UserPrefs and UserStore. The update status kept in MMKV under UPDATE_STATUS_KEY is shared
 * state: onSoftUpdate writes it, while initView and updateRedDot read it to show the red dot.
 * Swipe-to-refresh is enabled only while logged in and simply reloads user info.
 */
package com.rentaren.tools.electrician.simulation.ui.main.my;

import mine.MyContract;
import mine.MyPresenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.bumptech.glide.Glide;
import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.LoginActivity;
import com.rentaren.tools.electrician.simulation.ui.SetActivity;
import com.rentaren.tools.electrician.simulation.ui.combo.ComboActivity;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.selvitro.data.business.base.base.SnBaseFragment;
import com.selvitro.data.business.base.mvp.webview.BrowserActivity;
import com.selvitro.data.http.core.bean.other.SoftUpdateBean;
import com.selvitro.data.http.core.event.AppNewVersionEvent;

import app.config.AppConfig;
import app.config.UserStore;
import app.share.BusinessToast;
import app.util.DateUtil;

import app.aspect.SingleClick;

import app.util.UserPrefs;

import bus.EventBus;

public class MyFragment extends SnBaseFragment<MyPresenter, MainActivity> implements MyContract.MyView {

    private SwipeRefreshLayout refreshLayout;
    private LinearLayout container;
    private ImageView avatar;
    private TextView loginText;
    private LinearLayout loginContainer;
    private TextView nameText;
    private TextView uidText;
    private ImageView updateDot;
    private TextView versionText;
    private LinearLayout vipLayout;
    private LinearLayout vipCardContainer;
    private LinearLayout userCenterMenu;
    private ImageView goldVipMark;
    private TextView goldVipEndTime;
    private TextView vipCardTitle;
    private TextView vipEndTime;
    private RelativeLayout animLayout;
    private TextView actionText;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void initData() {
        // When logged in, the header is filled from stored values first, and the presenter is then
        // asked for fresh user info.
        if (UserPrefs.isLoggedIn()) {
            showLoggedIn();
            mPresenter.loadUserInfo();
        } else {
            showLoggedOut();
        }

        // The VIP card is hidden only when there is no free trial and the free count is below 2;
        // for example, no trial with a count of 1 hides it. When hidden, a negative top margin of
        // 20 dp pulls the menu up into the gap; otherwise the menu keeps a 10 dp gap below the
        // card.
        if (!UserPrefs.hasFreeTrial() && UserPrefs.getFreeCanNum() < 2) {
            vipCardContainer.setVisibility(View.GONE);
            // The cast requires the menu's parent to supply margin-capable layout params; any
            // other type throws ClassCastException.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) userCenterMenu.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(-20.0f);
            userCenterMenu.setLayoutParams(params);
        } else {
            vipCardContainer.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) userCenterMenu.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(10.0f);
            userCenterMenu.setLayoutParams(params);
        }
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        container = findViewById(R.id.ll_container);
        avatar = findViewById(R.id.iv_header);
        loginText = findViewById(R.id.tv_login);
        loginContainer = findViewById(R.id.ll_container_login);
        nameText = findViewById(R.id.tv_name);
        uidText = findViewById(R.id.tv_uid);
        updateDot = findViewById(R.id.iv_update_red);
        versionText = findViewById(R.id.tv_version);
        vipLayout = findViewById(R.id.ll_vip);
        vipCardContainer = findViewById(R.id.ll_container_vip_card);
        userCenterMenu = findViewById(R.id.ll_container_usercenter_menu);
        goldVipMark = findViewById(R.id.iv_vip_mark_gold);
        goldVipEndTime = findViewById(R.id.tv_gold_vip_endtime1);
        vipCardTitle = findViewById(R.id.tv_vip_card_title);
        vipEndTime = findViewById(R.id.tv_vip_endtime);
        animLayout = findViewById(R.id.rl_anim);
        actionText = findViewById(R.id.tv_kt);

        // Refresh starts off and disabled; showLoggedIn enables it and showLoggedOut disables it
        // again.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeColors(getResources().getColor(com.hjq.base.R.color.blue));
        refreshLayout.setOnRefreshListener(this::onRefresh);
        versionText.setText("版本号 v" + com.blankj.utilcode.util.AppUtils.getAppVersionName());

        // A stored update_status other than -1 means onSoftUpdate recorded a newer version, so the
        // red dot shows; INVISIBLE keeps the dot's space in the layout.
        if (AppConfig.getMmkv().getInt(AppConfig.UPDATE_STATUS_KEY, -1) != -1) {
            updateDot.setVisibility(View.VISIBLE);
        } else {
            updateDot.setVisibility(View.INVISIBLE);
        }

        // Each of these ids is routed to onClick, which picks the action by view id.
        setClickListeners(R.id.iv_set, R.id.ll_container_uid, R.id.ll_item_feedback,
                R.id.ll_item_help, R.id.ll_item_service, R.id.ll_item_share,
                R.id.ll_item_privacy_policy, R.id.ll_item_useragreement, R.id.ll_item_version,
                R.id.tv_login, R.id.tv_app_icp, R.id.ll_vip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new MyPresenter();
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_set:
                startActivity(SetActivity.class);
                break;
            case R.id.ll_container_uid:
                // Copies the user id with the same fixed prefix that refreshUserInfo shows, so the
                // copied text matches the displayed digits.
                ClipboardUtils.copyText("728" + UserPrefs.getUserId());
                BusinessToast.show("UID复制成功");
                break;
            case R.id.ll_item_feedback:
                BrowserActivity.start(getActivity(), "意见反馈", UserPrefs.getFeedbackUrl());
                break;
            case R.id.ll_item_help:
                BrowserActivity.start(getActivity(), "帮助中心", UserPrefs.getHelpUrl());
                break;
            case R.id.ll_item_privacy_policy:
                BrowserActivity.start(getActivity(), "隐私政策", UserPrefs.getPrivacyUrl());
                break;
            case R.id.ll_item_service:
                BrowserActivity.start(getActivity(), "联系我们", UserPrefs.getServiceUrl());
                break;
            case R.id.ll_item_useragreement:
                BrowserActivity.start(getActivity(), "用户协议", UserPrefs.getUserAgreementUrl());
                break;
            case R.id.ll_item_version:
                // The result comes back through onSoftUpdate, which stores the status and either
                // posts an event or shows a toast.
                mPresenter.checkUpdate();
                break;
            case R.id.ll_vip:
                startActivity(ComboActivity.class);
                break;
            case R.id.tv_app_icp:
                // Copies the filing number, confirms with a toast, and then opens the filing site
                // in the in-app browser.
                ClipboardUtils.copyText("渝ICP备20004466号-6A");
                BusinessToast.show("备案号复制成功");
                BrowserActivity.start(getActivity(), "https://beian.miit.gov.cn/");
                break;
            case R.id.tv_login:
                startActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    public void showLoggedIn() {
        refreshLayout.setEnabled(true);
        uidText.setVisibility(View.VISIBLE);
        loginContainer.setVisibility(View.VISIBLE);
        loginText.setVisibility(View.GONE);
        // The header is filled from stored preferences right away, without waiting for the
        // presenter.
        refreshUserInfo();
    }

    @Override
    public void showLoggedOut() {
        refreshLayout.setEnabled(false);
        uidText.setVisibility(View.GONE);
        loginContainer.setVisibility(View.GONE);
        loginText.setVisibility(View.VISIBLE);
        goldVipMark.setVisibility(View.GONE);
        // Resets the avatar and VIP texts to their defaults, so nothing from a previous account
        // stays on screen after logout.
        avatar.setImageResource(R.mipmap.def_header);
        vipCardTitle.setText("开通会员");
        vipEndTime.setText("享无限制使用特权");
        actionText.setText("立即开通");
    }

    @Override
    public void refreshUserInfo() {
        String nickname = UserPrefs.getNickname();
        // TextUtils.isEmpty also treats null as empty, so a missing nickname shows "Unknown".
        if (!TextUtils.isEmpty(nickname)) {
            nameText.setText(nickname);
        } else {
            nameText.setText("Unknown");
        }
        uidText.setText("UID：728" + UserPrefs.getUserId());
        // The placeholder shows until the avatar loads, and the avatar is cropped to a circle.
        Glide.with(getActivity())
                .load(UserPrefs.getAvatarUrl())
                .placeholder(R.mipmap.def_header)
                .circleCrop()
                .into(avatar);
        if (UserPrefs.isVip()) {
            goldVipMark.setVisibility(View.VISIBLE);
            vipCardTitle.setText("尊贵会员");
            actionText.setText("立即续费");
            vipEndTime.setVisibility(View.VISIBLE);
            // A lifetime flag of 1 shows a permanent validity. Otherwise vip_end_time is read as
            // seconds and multiplied by 1000 for milliseconds, so 86400 becomes 86400000 before
            // formatting.
            if (UserStore.getStore().getInt("is_all_lift_vip", 0) == 1) {
                vipEndTime.setText("会员有效期至永久");
            } else {
                vipEndTime.setText("会员有效期至:"
                        + DateUtil.formatDate(UserStore.getStore().getLong("vip_end_time", 0L) * 1000L));
            }
        } else {
            goldVipMark.setVisibility(View.GONE);
            vipCardTitle.setText("开通会员");
            vipEndTime.setText("享无限制使用特权");
            actionText.setText("立即开通");
        }
    }

    @Override
    public void updateRedDot() {
        // Same check as in initView, so the dot can be refreshed after the stored status changes.
        if (AppConfig.getMmkv().getInt(AppConfig.UPDATE_STATUS_KEY, -1) != -1) {
            updateDot.setVisibility(View.VISIBLE);
        } else {
            updateDot.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLoginChanged() {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onSoftUpdate(SoftUpdateBean bean) {
        int status = bean.getStatus();
        // Statuses 2, 3 and 4 are stored as-is and announced with an AppNewVersionEvent carrying
        // the bean. Any other status stores -1, which hides the dot on the next check, and shows a
        // toast instead.
        if (status == 2 || status == 3 || status == 4) {
            AppConfig.getMmkv().putInt(AppConfig.UPDATE_STATUS_KEY, bean.getStatus());
            EventBus.getDefault().post(new AppNewVersionEvent(bean));
        } else {
            AppConfig.getMmkv().putInt(AppConfig.UPDATE_STATUS_KEY, -1);
            showToast("您当前是最新版本");
        }
    }

    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    private void onRefresh() {
        mPresenter.loadUserInfo();
        // The spinner is stopped after a fixed 500 ms, whether or not the user-info load has
        // finished.
        postDelayed(this::stopRefreshing, 500L);
    }
}
