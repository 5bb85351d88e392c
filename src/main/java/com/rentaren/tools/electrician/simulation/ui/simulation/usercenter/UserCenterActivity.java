/*
 * Shows a user's profile header and a tabbed pager, either as the viewer's own center (drafts,
 * works, collections) or as another user's (works, collections). initData parses the mode, tab and
 * user id from intent extras or from a URI, then setupPages builds the matching fragments and tab
 * titles and asks the presenter for the right detail call. The presenter answers through
 * showUserDetail or showPublicUserDetail, which fill the header; the public version also stores
 * the follow state, fan count and nickname. A follow tap sends a request, and onFollowChanged
 * updates the button and adjusts the stored fan count without reloading.
 */
package com.rentaren.tools.electrician.simulation.ui.simulation.usercenter;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.aspect.SingleClick;

import builder.TextBuilder;

import com.bumptech.glide.Glide;
import com.hjq.bar.TitleBar;
import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.LoginActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.commoncloud.CommonCloudFragment;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.followfans.FollowAndFansActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.localdata.LocalDataFragment;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.myworks.MyWorksFragment;
import com.selvitro.data.business.base.base.SnBaseActivity;
import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.bean.simulation.UserDetailPublicBean;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import pager.FragmentPagerHelper;

import profile.UserCenterContract;
import profile.UserCenterPresenter;

import navigator.TitleNavigatorAdapter;

import app.util.UserPrefs;

public class UserCenterActivity extends SnBaseActivity<UserCenterPresenter> implements UserCenterContract.UserCenterView {

    /**
     * These keys serve both as bundle extra names and as URI query parameter names in
     * parseIntentArgs.
     */
    public static final String KEY_SHOW_TYPE = "show_type";
    public static final String KEY_TAB       = "tab";
    public static final String KEY_USER_ID   = "user_id";

    /** 他人的个人中心（他的作品、他的收藏） */
    public static final int SHOW_TYPE_OTHER  = 0;
    /** 我的个人中心（本地草稿、我的作品、我的收藏） */
    public static final int SHOW_TYPE_SELF   = 1;

    private TitleBar         titleBar;         // 顶部标题栏
    private ImageView        avatarImage;      // 用户头像
    private TextView         nameText;         // 用户昵称
    private TextView         followButton;     // 关注/已关注按钮
    private TextView         followNumText;    // 关注数
    private TextView         fansNumText;      // 粉丝数
    private TextView         worksNumText;     // 作品数
    private MagicIndicator   magicIndicator;   // Tab 指示器
    private ViewPager        viewPager;        // Tab 内容区

    /**
     * Stays at SHOW_TYPE_OTHER when neither extras nor a URI supply a mode; setupPages can still
     * switch to the self layout by matching user ids.
     */
    private int    showType  = SHOW_TYPE_OTHER;    // 显示类型：自己 or 他人
    private int    initialTab = 0;                 // 初始选中的 Tab 索引
    private String userId    = null;              // 目标用户的 ID
    private List<Fragment> fragments  = new ArrayList<>(); // 子页面列表
    private String[]       tabTitles;               // Tab 标题列表

    // 关注相关状态
    private int    isFocus = 2;  // 是否关注：1=未关注 2=已关注
    /**
     * Set from the loaded detail and forwarded to FollowAndFansActivity; it is null until a detail
     * callback arrives.
     */
    private String nickname  = null; // 昵称（用于跳转粉丝页时显示）
    /**
     * Local copy of the fan count, filled only by showPublicUserDetail and adjusted by
     * onFollowChanged so the label changes without a reload.
     */
    private int    fansNum   = 0;   // 粉丝数

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    public void initView() {
        // 绑定控件
        titleBar       = findViewById(R.id.title_bar);
        avatarImage    = findViewById(R.id.iv_header);
        nameText       = findViewById(R.id.tv_name);
        followButton   = findViewById(R.id.tv_btn_fllow);
        followNumText  = findViewById(R.id.tv_fllow_num);
        fansNumText    = findViewById(R.id.tv_fans_num);
        worksNumText   = findViewById(R.id.tv_works_num);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager      = findViewById(R.id.view_pager);
        // 关注/粉丝/作品 按钮点击
        setOnClickListener(followButton, fansNumText, followNumText, worksNumText);
    }

    @Override
    public void initData() {
        // 先解析页面类型和参数（是自己还是别人、打开第几个Tab、目标用户ID）
        parseIntentArgs();
        // 根据类型配置页面（Tab数量、标题等）
        setupPages();
    }

    @Override
    public void initData2() {
        if (presenter == null) presenter = new UserCenterPresenter();
    }

    // ==================== 初始化方法 ====================

    /** 解析页面启动时携带的参数 */
    private void parseIntentArgs() {
        // Extras are read when the intent carries no URI; a URI's parameters win, whatever extras
        // (e.g. a browser's) come with it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && getIntent().getData() == null) {
            showType   = bundle.getInt(KEY_SHOW_TYPE, SHOW_TYPE_OTHER);
            initialTab = bundle.getInt(KEY_TAB, 0);
            userId     = bundle.getString(KEY_USER_ID);
        }else {
            // 从 URI 解析
            Uri data= getIntent().getData();
            // With neither extras nor a URI, all three fields keep their defaults.
            if (data!=null){
                String showTypeParam = data.getQueryParameter(KEY_SHOW_TYPE);
                String tab = data.getQueryParameter(KEY_TAB);
                // getQueryParameter returns null for a missing parameter, so userId can be null
                // here.
                userId  = data.getQueryParameter(KEY_USER_ID);
                // A missing or non-numeric value makes parseInt throw, and the catch falls back to
                // the default; for example ?show_type=1&tab=x gives self mode on tab 0.
                try {
                    showType   = Integer.parseInt(showTypeParam);
                } catch (Exception e){
                    showType = SHOW_TYPE_OTHER;
                }
                try {
                    initialTab = Integer.parseInt(tab);
                } catch (Exception e) {
                    initialTab = 0;
                }
            }
        }
    }

    /** 根据 showType 决定配置内容：是看自己的还是看别人的 */
    private void setupPages() {
        // Self mode is chosen for show_type 1 or when the logged-in user's id equals userId, so
        // opening one's own profile in other-user mode still shows the self layout.
        if (showType==SHOW_TYPE_SELF || ( UserPrefs.isLoggedIn() && UserPrefs.getUserId().equals(userId) )){
            // ↓ 展示自己的个人中心 ↓
            titleBar.s("我的个人中心");
            tabTitles = new String[]{"本地草稿", "我的作品", "我的收藏"};
            // Fragment order must match tabTitles; switchToMyWorksTab relies on self mode having
            // exactly three pages with works at index 1.
            fragments.add(LocalDataFragment.newInstance());
            fragments.add(MyWorksFragment.newInstance());
            fragments.add(CommonCloudFragment.newInstance(CommonCloudFragment.TYPE_MY_COLLECT));
            followButton.setVisibility(View.GONE);  // 自己的页面不需要关注按钮
            presenter.loadUserDetail();             // 加载自己的信息
        } else {
            // ↓ 展示别人的个人中心 ↓
            titleBar.s("TA的个人中心");
            tabTitles = new String[]{"他的作品", "他的收藏"};
            fragments.add(CommonCloudFragment.newInstance(CommonCloudFragment.TYPE_USER_WORKS));
            fragments.add(CommonCloudFragment.newInstance(CommonCloudFragment.TYPE_USER_COLLECT));
            followButton.setVisibility(View.VISIBLE);
            // In other-user mode the user id is sent as parsed, whether it came from extras or
            // from the URI.
            presenter.loadPublicUserDetail(userId); // 加载别人的信息
        }

        // 配置 Tab 和 ViewPager
        FragmentPagerHelper.bind(viewPager, fragments, getSupportFragmentManager());
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setScrollPivotX(0.25f);
        navigator.setLeftPadding(5);
        navigator.setRightPadding(5);
        navigator.setAdjustMode(true);
        navigator.setSkimOver(true);
        navigator.setAdapter(new TitleNavigatorAdapter(getActivity(), viewPager, Arrays.asList(tabTitles)));
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The tab is selected after the indicator is bound, so the indicator follows it; for
        // example tab 2 in self mode opens 我的收藏.
        viewPager.setCurrentItem(initialTab);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override public void onPageSelected(int position) {}
            @Override public void onPageScrollStateChanged(int state) {}
        });
    }

    // ==================== 事件处理方法 ====================

    /** 关注/取消关注按钮点击 */
    private void onFollowBtnClick() {
        if (!UserPrefs.isLoggedIn()) {
            showToast("请先登录");
            this.startActivity(LoginActivity.class);  // 跳转到登录页
            return;
        }
        // isFocus 1 means not followed and sends "1"; any other value sends "2". Until
        // showPublicUserDetail runs, isFocus holds its default of 2.
        if (isFocus == 1) {
            // 点击"关注" → 发送关注请求
            presenter.followUser("1", userId);
        } else {
            // 点击"已关注" → 发送取消关注请求
            presenter.followUser("2", userId);
        }
    }

    /** 跳转到「关注/粉丝」列表页 */
    private void navigateToFollowFans(int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt(FollowAndFansActivity.KEY_TAB, tab);
        // The same userId and nickname this screen shows are passed on, so the list opens for the
        // profile owner.
        bundle.putString(FollowAndFansActivity.KEY_USER_ID, userId);
        bundle.putString(FollowAndFansActivity.KEY_NICKNAME, nickname);
        this.openActivity(FollowAndFansActivity.class, bundle);
    }

    /** 点击"作品数"→ 切换到「我的作品」Tab */
    private void switchToMyWorksTab() {
        // Uses the page count as the mode test: three pages means self mode with works second,
        // otherwise works are first.
        if (fragments.size() == 3) {
            // 有草稿tab:  本地草稿(0) → 我的作品(1) → 我的收藏(2)
            viewPager.setCurrentItem(1);
        } else {
            // 没草稿tab:  他的作品(0) → 他的收藏(1)
            viewPager.setCurrentItem(0);
        }
    }

    // ==================== Presenter 回调 ====================

    /**
     * 关注/取消关注 操作成功回调
     * 成功后更新 UI：粉丝数、按钮文字和样式
     *
     * @param status "1"=关注，"2"=取消关注
     */
    @Override
    public void onFollowChanged(String status) {
        // Example: following with fansNum 10 shows 粉丝11; unfollowing with fansNum 0 goes to -1, is
        // clamped, and shows 粉丝0. Statuses other than "1" and "2" change nothing.
        if (status.equals("1")) {
            // ===== 关注成功 =====
            isFocus = 2;            // 标记为"已关注"
            followButton.setText("已关注");
            followButton.setBackground(getDrawable(R.drawable.mshape_bg_btn_gray));
            followButton.setTextColor(Color.parseColor("#FD4949"));
            fansNum++;              // 粉丝数 +1
            fansNumText.setText(TextBuilder.of("粉丝").append(fansNum).toString());
        } else if (status.equals("2")) {
            // ===== 取消关注成功 =====
            isFocus = 1;            // 标记为"未关注"
            followButton.setText("关注");
            followButton.setBackground(getDrawable(R.drawable.mshape_bg_button));
            followButton.setTextColor(Color.WHITE);
            if (--fansNum < 0) fansNum = 0;
            fansNumText.setText(TextBuilder.of("粉丝").append(fansNum).toString());
        }
    }

    /**
     * 显示他人的用户信息
     */
    @Override
    public void showPublicUserDetail(UserDetailPublicBean userDetailBean) {
        // These three values are kept for later follow toggles and navigation; the other counts
        // are only displayed.
        isFocus  = userDetailBean.getIs_focus();
        fansNum  = userDetailBean.getFans_user_num();
        nickname = userDetailBean.getNickname();
        // 加载头像
        Glide.with(getContext())
                .load(userDetailBean.getAvatar_url())
                .placeholder(R.mipmap.def_header)
                .circleCrop()
                .into(avatarImage);
        // 赋值各个显示字段
        nameText.setText(nickname);
        fansNumText.setText(TextBuilder.of("粉丝").append(fansNum).toString());
        followNumText.setText(TextBuilder.of("关注").append(userDetailBean.getFocus_user_num()).toString());
        worksNumText.setText(TextBuilder.of("作品").append(userDetailBean.getCircuit_num()).toString());
        // 关注状态：根据 isFocus 更新按钮文字和样式
        if (isFocus == 1) {
            // 未关注
            followButton.setText("关注");
            followButton.setBackground(getDrawable(R.drawable.mshape_bg_button));
            followButton.setTextColor(Color.WHITE);
        } else if (isFocus == 2) {
            // 已关注
            followButton.setText("已关注");
            followButton.setBackground(getDrawable(R.drawable.mshape_bg_btn_gray));
            followButton.setTextColor(Color.parseColor("#FD4949"));
        }
    }

    /**
     * 显示自己用户信息
     * 查看自己的信息时不需要关注按钮
     */
    @Override
    public void showUserDetail(UserDetailBean userDetailBean) {
        // The button is hidden again here, as setupPages does, since a detail reload can land in
        // self mode.
        followButton.setVisibility(View.GONE);
        // 加载头像
        Glide.with(getContext())
                .load(userDetailBean.getAvatar_url())
                .placeholder(R.mipmap.def_header)
                .circleCrop()
                .into(avatarImage);
        // 赋值各个显示字段
        nickname = userDetailBean.getNickname();
        nameText.setText(nickname);
        // The count is shown directly and fansNum is not updated, because no follow button is
        // shown in self mode.
        fansNumText.setText(TextBuilder.of("粉丝").append(userDetailBean.getFans_user_num()).toString());
        followNumText.setText(TextBuilder.of("关注").append(userDetailBean.getFocus_user_num()).toString());
        worksNumText.setText(TextBuilder.of("作品").append(userDetailBean.getCircuit_num()).toString());
    }

    /**
     * 重新加载用户信息
     * 根据 showType 调用不同的接口
     */
    @Override
    public void loadUserData() {
        // Uses the same self test as setupPages, so a reload goes to the same endpoint the page
        // first used.
        if (showType == SHOW_TYPE_SELF || ( UserPrefs.isLoggedIn() && UserPrefs.getUserId().equals(userId) )) {
            presenter.loadUserDetail();             // 加载自己的信息
        } else {
            presenter.loadPublicUserDetail(userId); // 加载别人的信息
        }
    }

    /** 获取当前用户的 ID */
    public String getShownUserId() {
        // Returns the id parsed at launch, which can be null in self mode when none was passed.
        return userId;
    }

    // ==================== 点击事件分发 ====================

    @SingleClick
    @Override
    public void onClick(View view) {
        // Views are matched by reference; the counts open the follow list (tab 0) or fan list (tab
        // 1), and works switches pages.
        if (view == followButton) {
            // 点关注/已关注按钮
            onFollowBtnClick();
        } else if (view == followNumText) {
            // 点"关注" → 进「关注列表」Tab（tab=0）
            navigateToFollowFans(0);
        } else if (view == fansNumText) {
            // 点"粉丝" → 进「粉丝列表」Tab（tab=1）
            navigateToFollowFans(1);
        } else if (view == worksNumText) {
            // 点"作品" → 切换到「我的作品」Tab
            switchToMyWorksTab();
        }
    }
}
