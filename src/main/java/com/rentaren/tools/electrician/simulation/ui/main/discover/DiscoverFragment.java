/*
 * Hosts a two-page pager with the featured and plaza circuit lists, a search entry that opens the
 * search screen, and a sort popup that keeps a separate sort code for each page. Choosing an
 * option maps the popup index to a code, stores it for the page that was current, and posts a
 * FilterEvent tagged with a fragment name. PlazaFragment compares that name in onCategoryChanged.
 * initData builds the pager from views found in initView, so initView must run first. The list
 * callbacks from SearchContract are left empty here because the child fragments render the lists.
 */
package com.rentaren.tools.electrician.simulation.ui.main.discover;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.blanksearchsimulation.BlankSearchSimulationActivity;
import com.selvitro.data.business.base.base.SnBaseFragment;
import com.selvitro.data.business.simulation.mvp.searchsimulation.popup.SearchSortPopupWindow;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;
import com.selvitro.data.http.core.event.FilterEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pager.FragmentPagerHelper;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import bus.EventBus;

import navigator.TitleNavigatorAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.aspect.SingleClick;

import search.SearchContract;
import search.SearchPresenter;

/**
 * 发现页面：包含精选电路/广场电路两个 Tab，搜索框入口，排序切换。
 */
public class DiscoverFragment extends SnBaseFragment<SearchPresenter, MainActivity> implements SearchContract.SearchView {

    /**
     * Order matters: onSortSelected turns an index here into a sort code, mapping 0 to 1, 1 to 2
     * and 2 to 3.
     */
    public static final String[] SORT_OPTIONS = {"综合排序", "最新发布", "最多收藏"};

    // 精选电路排序类型：1-综合排序(默认), 2-最新发布, 3-最多收藏
    private int winnowSortType = 1;

    private TitleBar titleBar;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private LinearLayout searchInput;
    private LinearLayout sortLayout;

    private String[] tabTitles;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept in step with the pager by onPageSelected. showSortPopup uses it to pick which page's
     * sort code to show and change.
     */
    private int currentPage = 0;
    /**
     * Created on first use and shared by both pages. Its selected mode is reset from the page's
     * own code before each show.
     */
    private SearchSortPopupWindow sortPopup;

    // 广场电路排序类型：1-综合排序, 2-最新发布(默认), 3-最多收藏
    private int plazaSortType = 2;

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new SearchPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void initData() {
        // Relies on viewPager and magicIndicator, which initView has already found.
        setupViewPager();
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
        searchInput = findViewById(R.id.ll_search_input);
        sortLayout = findViewById(R.id.ll_sort);
        setOnClickListeners(searchInput, sortLayout);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == searchInput) {
            // Skip to blank search page
            startActivity(BlankSearchSimulationActivity.class);
        } else if (view == sortLayout) {
            // The popup acts on whichever page was visible when it opened.
            showSortPopup(currentPage);
        }
    }

    /**
     * 配置 ViewPager 和 MagicIndicator。
     */
    private void setupViewPager() {
        // Titles and fragments are added in the same order, so index 0 is the featured list and
        // index 1 the plaza list. showSortPopup and onSortSelected rely on page 1 meaning plaza.
        tabTitles = new String[]{"精选", "广场"};
        fragments.add(WinnowFragment.newInstance());
        fragments.add(PlazaFragment.newInstance());
        FragmentPagerHelper.bind(viewPager, fragments, getChildFragmentManager());

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setLeftPadding(5);
        commonNavigator.setRightPadding(5);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new TitleNavigatorAdapter(getActivity(), viewPager, Arrays.asList(tabTitles)));
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and selection to the indicator so that it follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // currentPage starts at 0, so the featured page opens first.
        viewPager.setCurrentItem(currentPage);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    /**
     * 显示排序弹窗。
     */
    private void showSortPopup(int page) {
        if (sortPopup == null) {
            sortPopup = new SearchSortPopupWindow(getActivity(), Arrays.asList(SORT_OPTIONS));
        }
        // 精选电路和广场电路各自独立的排序参数
        if (page == 1) {
            // 广场
            sortPopup.setSortMode(plazaSortType);
        } else {
            // 精选（0/其他）
            sortPopup.setSortMode(winnowSortType);
        }
        // The listener is replaced on each opening, so the callback carries the page that was
        // current at that moment.
        sortPopup.setOnItemPopupClickListener((position, data) -> {
            onSortSelected(page, position, data);
        });
        // Tapping the sort area while the popup is open closes it instead of reopening it.
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            sortPopup.setAlignBackground(true);
            sortPopup.setPopupGravity(Gravity.RIGHT);
            sortPopup.showPopupWindow(sortLayout);
        }
    }

    /**
     * 排序选项回调：position 与 SORT_OPTIONS 索引对齐。
     * 综合排序(0) / 最新发布(1) / 最多收藏(2)
     */
    private void onSortSelected(int page, int position, String data) {
        sortPopup.dismiss();
        // Page 1 is the plaza list and any other value the featured list. For both, position 1
        // gives code 2, position 2 gives code 3 and anything else gives 1, e.g. picking the third
        // option on the plaza page sets plazaSortType to 3.
        if (page == 1) {
            // 广场电路：综合排序(0) / 最新发布(1) / 最多收藏(2)
            if (position == 1) {
                plazaSortType = 2;
            } else if (position == 2) {
                plazaSortType = 3;
            } else {
                plazaSortType = 1;
            }
            // 立即回写弹窗，保持选中状态
            sortPopup.setSortMode(plazaSortType);
            // The tag string decides which list reacts, and PlazaFragment reloads only for this
            // exact tag.
            EventBus.getDefault().post(new FilterEvent("PlazaFragment", plazaSortType));
        } else {
            // 精选电路：综合排序(0) / 最新发布(1) / 最多收藏(2)
            if (position == 1) {
                winnowSortType = 2;
            } else if (position == 2) {
                winnowSortType = 3;
            } else {
                winnowSortType = 1;
            }
            // 立即回写弹窗，保持选中状态
            sortPopup.setSortMode(winnowSortType);
            // The featured list is addressed with the tag WinnowFragment.
            EventBus.getDefault().post(new FilterEvent("WinnowFragment", winnowSortType));
        }
    }

    /**
     * 列表回调：本页面不展示列表。
     */
    @Override
    public void showCircuits(List<CircuitListPaginatePublicBean> beans) {
        // DiscoverFragment 不处理 showCircuits，由子 Fragment 自行处理
    }

    @Override
    public void onPageHidden() {
        // empty
    }

    /**
     * 分类切换回调：本页面不处理。
     */
    @Override
    public void onCategoryChanged(String fragmentTag, int sortType) {
    }

    /**
     * 收藏成功回调：本页面不展示列表。
     */
    @Override
    public void onFavoriteSuccess(int position) {
        // DiscoverTab 不显示列表，由子 Fragment 自行处理
    }
}
