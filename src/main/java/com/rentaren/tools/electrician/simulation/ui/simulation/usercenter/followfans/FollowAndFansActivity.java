/*
 * Hosts two tabs in a ViewPager, FollowFragment first and FansFragment second, with a
 * MagicIndicator title strip bound to the pager. The starting tab, user id and nickname come from
 * the intent extras. The nickname becomes the title bar text, and both fragments read the user id
 * through getShownUserId.
 */
package com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.followfans;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.rentaren.tools.electrician.simulation.R;
import com.selvitro.data.business.base.base.SnBaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pager.FragmentPagerHelper;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import navigator.TitleNavigatorAdapter;

import followfans.FollowAndFansContract;
import followfans.FollowAndFansPresenter;

public class FollowAndFansActivity extends SnBaseActivity<FollowAndFansPresenter>
        implements FollowAndFansContract.FollowAndFansView {
    /**
     * Extra keys read by readIntentExtras; callers have to use these exact strings, including the
     * spelling of KEY_NICKNAME's value.
     */
    public static String KEY_TAB = "tab";
    public static String KEY_USER_ID = "user_id";
    public static String KEY_NICKNAME = "nilkname";
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private TitleBar titleBar;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the tab shown first; stays 0 when the extras are missing.
     */
    private int tabIndex = 0;
    private String userId = null;
    private String nickname = null;

    private void readIntentExtras() {
        // With no extras, all three fields keep their defaults and userId stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tabIndex = bundle.getInt(KEY_TAB, 0);
            userId = bundle.getString(KEY_USER_ID);
            nickname = bundle.getString(KEY_NICKNAME);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_and_fans;
    }

    @Override
    public void initData() {
        // Extras must be read first, since the title and the starting tab use them.
        readIntentExtras();
        titleBar.setTitle(nickname);
        // Fragment order has to match the title order below: index 0 is follow and 1 is fans.
        fragments.add(FollowFragment.newInstance());
        fragments.add(FansFragment.newInstance());
        FragmentPagerHelper.bind(viewPager, fragments, getSupportFragmentManager());
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25F);
        commonNavigator.setLeftPadding(5);
        commonNavigator.setRightPadding(5);
        // Adjust mode spreads the two titles across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        String[] strings = {"关注", "粉丝"};
        commonNavigator.setAdapter(new TitleNavigatorAdapter(getActivity(), viewPager, Arrays.asList(strings)));
        magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager so scrolling and tab taps stay in step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Set after the pager has its fragments, so tabIndex picks one of the two pages.
        viewPager.setCurrentItem(tabIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
    }

    public String getShownUserId() {
        // Returns the id from the extras; null if none was given.
        return userId;
    }


    @Override
    public void initData2() {
        // Creates the presenter only if none exists yet.
        if (presenter == null) {
            presenter = new FollowAndFansPresenter();
        }
    }
}
