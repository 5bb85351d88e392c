/*
 * Shows a two-column grid of published circuits that can be searched by circuit name or by author
 * name and sorted three ways, with pull-to-refresh and paging. The page number, keyword, search
 * mode and sort order are held as fields, and every request is sent to the presenter from them.
 * The isRefresh flag is set before each request so that showSearchResult knows whether to replace
 * the list or append to it. Item taps open the circuit, or show an upgrade prompt for circuits
 * newer than this build supports. Child taps open the author's profile or toggle a collect, whose
 * result comes back as a row position.
 */
package com.rentaren.tools.electrician.simulation.ui.simulation.searchsimulation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.aspect.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.rentaren.tools.electrician.simulation.ui.LoginActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.UserCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvitro.data.business.base.base.SnBaseActivity;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.mvp.SimulationAdapter;
import com.selvitro.data.business.simulation.mvp.searchsimulation.popup.SearchSortPopupWindow;
import com.selvitro.data.business.simulation.mvp.searchsimulation.popup.SearchTypePopupWindow;
import com.selvitro.data.business.simulation.mvp.simulation.SimulationActivity;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;

import dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.share.MarketUtils;

import app.components.ParseUtil;

import razerdp.basepopup.BasePopupWindow;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import search.SearchPresenter;
import search.SearchSimulationContract;

import app.config.UsageRecord;

import app.util.CollectionUtil;
import app.util.UserPrefs;

/**
 * Search screen for published circuits. It keeps the page number, keyword, search mode and sort
 * order, and sends them to the presenter. Results come back through showSearchResult. Collect
 * changes come back through onFavoriteSuccess.
 */
public class SearchSimulationActivity extends SnBaseActivity<SearchPresenter> implements SearchSimulationContract.SearchView {

    /**
     * Index order matters: onTypeSelected treats index 1 as an author-name search and every other
     * index as a circuit-name search.
     */
    public static final String[] TYPE_NAMES   = {"按电路名称", "按作者名称"};
    /**
     * The popup index maps to sortType as index plus one, so 综合排序 at index 0 sends 1 and 最多收藏 at
     * index 2 sends 3.
     */
    public static final String[] SORT_NAMES   = {"综合排序", "最新发布", "最多收藏"};

    private TitleBar             titleBar;       // 标题栏
    private LinearLayout         emptyLayout;    // 空数据容器
    private RecyclerView         recyclerView;   // 电路列表
    private SmartRefreshLayout   refreshLayout;  // 刷新控件
    private EditText             keywordInput;   // 关键词输入框
    private TextView             searchMoreText; // 搜索更多按钮
    private LinearLayout         typeSelectLayout; // 类型选择容器
    private LinearLayout         sortSelectLayout; // 排序选择容器
    private TextView             typeText;       // 当前选中的类型文字

    private SimulationAdapter      adapter;         // 电路列表适配器
    private SearchTypePopupWindow  typePopup;       // 类型下拉弹窗
    private SearchSortPopupWindow  sortPopup;       // 排序下拉弹窗
    private DialogHelper.DialogBuilder upgradeDialog = null; // 软件更新弹窗

    /**
     * Set before each request and read when the result arrives; true replaces the adapter list,
     * false appends the page to it.
     */
    private boolean isRefresh  = true;  // 是否是刷新操作（区别于加载更多）
    /**
     * Reset to 1 by search and raised by one on each load-more, so the second load-more asks for
     * page 3.
     */
    private int     pageNum    = 1;     // 当前页码
    /**
     * Starts empty, so the first search from initData sends an empty keyword; doSearch replaces it
     * with the trimmed input, and later load-more pages reuse it.
     */
    private String  keyword    = "";    // 当前搜索关键词
    private int     searchType = 0;     // 0=按电路名 1=按作者名
    private int     sortType   = 1;     // 1=综合 2=最新 3=收藏

    @Override
    public int getLayoutId() {
        return com.rentaren.tools.electrician.simulation.R.layout.activity_more_wiring;
    }

    @Override
    public void initView() {
        // ===== 绑定控件 =====
        titleBar          = findViewById(com.rentaren.tools.electrician.simulation.R.id.title_bar);
        recyclerView      = findViewById(com.rentaren.tools.electrician.simulation.R.id.recycler_view);
        emptyLayout       = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_container_empty);
        refreshLayout     = findViewById(com.rentaren.tools.electrician.simulation.R.id.smart_refresh_layout);
        searchMoreText    = findViewById(com.rentaren.tools.electrician.simulation.R.id.tv_search_more);
        keywordInput      = findViewById(com.rentaren.tools.electrician.simulation.R.id.ed_input_more);
        typeSelectLayout  = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_select_search_type);
        typeText          = findViewById(com.rentaren.tools.electrician.simulation.R.id.tv_choose_type);
        sortSelectLayout  = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_sort);

        // 给点击控件加监听
        setOnClickListener(searchMoreText, typeSelectLayout, sortSelectLayout);

        // 键盘搜索回调（点击键盘"搜索"键时触发）
        keywordInput.setOnEditorActionListener(this::onEditorAction);

        setupRefresh();
        setupAdapter();
    }

    @Override
    public void initData() {
        // 页面进来后立即搜索一次（空关键词，展示全部）
        search(true);
    }

    @Override
    public void initData2() {
        if (presenter == null) {
            presenter = new SearchPresenter();
        }
    }

    // ==================== 初始化方法 ====================

    /** 配置刷新控件监听 */
    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /** 初始化电路列表适配器 */
    private void setupAdapter() {
        adapter = new SimulationAdapter(null);
        // Only taps on these two child views reach onItemChildClick; taps elsewhere on the card go
        // to onItemClick.
        adapter.addChildClickViewIds(R.id.ll_user, R.id.ll_right);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        // 点击整个 item 跳转到电路详情
        adapter.setOnItemClickListener(this::onItemClick);

        // 点击 item 内的子控件（关注按钮、作者信息区域）
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    // ==================== 事件处理方法 ====================

    /** 列表点击 → 跳转电路详情 */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircuitListPaginatePublicBean item = (CircuitListPaginatePublicBean) adapter.getItem(position);
        // A circuit whose parsed version is above 102 opens the upgrade dialog instead of the
        // detail screen; a version of 102 or less opens normally.
        if (ParseUtil.parseVersion(item.getCircuit_version()) > 102) {
            showUpgradeDialog();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("id", item.getId());
        bundle.putInt("data_source", 1);
        openActivity(SimulationActivity.class, bundle);
    }

    /** 点击 item 内子控件（关注按钮 / 作者头像名字区域） */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CircuitListPaginatePublicBean item = (CircuitListPaginatePublicBean) adapter.getItem(position);
        final int id = view.getId();

        if (id == R.id.ll_user) {
            // 点击作者信息 → 跳转个人主页
            Bundle bundle = new Bundle();
            bundle.putInt("tab", 0);
            // The profile opens in the other-user mode, but UserCenterActivity still shows the
            // self layout when the logged-in user's id equals this author id.
            bundle.putString("user_id", item.getUser().getId());
            bundle.putInt("show_type", UserCenterActivity.SHOW_TYPE_OTHER);
            openActivity(UserCenterActivity.class, bundle);

        } else if (id == R.id.ll_right) {
            // 点击关注/取消关注
            if (!UserPrefs.isLoggedIn()) {
                showToast("请先登录");
                this.startActivity(LoginActivity.class);
                return;
            }
            // is_focus 1 means "not followed", so it sends action "1". Any other value sends "2".
            // The position is passed along so onFavoriteSuccess can update that same row.
            if (item.getIs_focus() == 1) {
                // 当前未关注 → 发起关注
                presenter.toggleFavorite(String.valueOf(item.getId()), "1", position);
            } else {
                // 当前已关注 → 取消关注
                presenter.toggleFavorite(String.valueOf(item.getId()), "2", position);
            }
        }
    }

    /** 下拉刷新 */
    private void onRefresh(RefreshLayout layout) {
        // The refresh layout is already running its refresh animation here, so search is called
        // without autoRefresh and only resets paging and sends page 1.
        search(false);
    }

    /** 上拉加载更多 */
    private void onLoadMore(RefreshLayout layout) {
        // Clearing isRefresh before the request makes showSearchResult append this page instead of
        // replacing the list.
        isRefresh = false;
        pageNum++;
        // Uses the same argument layout as search: the author keyword goes in the third argument,
        // the circuit-name keyword in the fourth, and the other is empty.
        if (searchType == 1) {
            presenter.searchCircuits(String.valueOf(pageNum), String.valueOf(sortType), keyword, "");
        } else {
            // 按电路名称搜索
            presenter.searchCircuits(String.valueOf(pageNum), String.valueOf(sortType), "", keyword);
        }
    }

    /**
     * 键盘"搜索"键回调
     *
     * @return true 表示拦截此事件（不走默认处理）
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; any other action returns false so the
        // editor handles it normally.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return true;  // 拦截事件
        }
        return false;
    }

    /** 类型选择弹窗，点击某项后确认筛选 */
    private void onTypeSelected(int position, String s) {
        typePopup.dismiss();
        typeText.setText(s);
        // Changing the search mode does not start a search; the new mode takes effect on the next
        // doSearch, sort change or pull-to-refresh.
        if (position == 1) {
            searchType = 1; // 按作者名
        } else {
            searchType = 0; // 按电路名
        }
    }

    /** 排序弹窗，点击某项后确认筛选 */
    private void onSortSelected(int position, String s) {
        sortPopup.dismiss();
        // Example: choosing 最新发布 at position 1 sets sortType 2, and search(true) then sends page 1
        // with sort "2".
        if (position == 1) {
            sortType = 2; // 最新发布
        } else if (position == 2) {
            sortType = 3; // 最多收藏
        } else {
            sortType = 1; // 综合排序
        }
        // Unlike a type change, a sort change re-runs the search at once from page 1.
        search(true);
    }

    // ==================== 核心搜索方法 ====================

    /**
     * 从头开始搜索（重置分页）
     *
     * @param resetRefresh true=同时通知刷新控件；false=只触发搜索不动刷新控件
     */
    private void search(boolean resetRefresh) {
        // When true, autoRefresh shows the refresh animation so that finishRefresh in
        // showSearchResult has a running refresh to end.
        if (resetRefresh) {
            refreshLayout.autoRefresh();
        }
        pageNum   = 1;
        isRefresh = true;
        // Author mode puts the keyword in the third argument; circuit-name mode puts it in the
        // fourth, and the unused argument is an empty string.
        if (searchType == 1) {
            // 按作者名称搜索
            presenter.searchCircuits(String.valueOf(1), String.valueOf(sortType), keyword, "");
        } else {
            // 按电路名称搜索
            presenter.searchCircuits(String.valueOf(1), String.valueOf(sortType), "", keyword);
        }
    }

    /** 显示类型选择下拉弹窗 */
    private void showTypePopup() {
        // Created on first use and kept; the listener is bound again on each call, and a tap while
        // the popup is open closes it instead of reopening it.
        if (typePopup == null) {
            typePopup = new SearchTypePopupWindow(getActivity(), Arrays.asList(TYPE_NAMES));
        }
        // 每次显示前重新绑定回调
        typePopup.setOnItemPopupClickListener(this::onTypeSelected);

        if (typePopup.isShowing()) {
            typePopup.dismiss();
        } else {
            typePopup.setAlignBackground(true);
            typePopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
            typePopup.showPopupWindow(typeSelectLayout);
        }
    }

    /** 显示排序选择下拉弹窗 */
    private void showSortPopup() {
        // Built on first use like the type popup; the sort popup is aligned to the right of its
        // anchor rather than by anchor-side gravity.
        if (sortPopup == null) {
            sortPopup = new SearchSortPopupWindow(getActivity(), Arrays.asList(SORT_NAMES));
        }
        sortPopup.setOnItemPopupClickListener(this::onSortSelected);

        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            sortPopup.setAlignBackground(true);
            sortPopup.setPopupGravity(Gravity.RIGHT);
            sortPopup.showPopupWindow(sortSelectLayout);
        }
    }

    /** 显示"软件版本低"弹窗（选中电路版本不支持时） */
    private void showUpgradeDialog() {
        // The builder is created once and reused; the listener is set again before each show, and
        // the dialog cannot be dismissed except through its buttons.
        if (upgradeDialog == null) {
            upgradeDialog = new DialogHelper.DialogBuilder(getActivity())
                    .setMessage("软件版本低！不支持展示该电路详情，请更新软件后查看！")
                    .setConfirm("立即更新")
                    .setCancel("取消")
                    .setCancelable(false);
        }
        upgradeDialog.setListener(new DialogHelper.DialogListener() {
            @Override public void onCancel(BaseDialog dialog) { dialog.dismiss(); }
            @Override public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                MarketUtils.openMarket(getActivity());
            }
        }).show();
    }

    /** 执行搜索（读取输入框内容并触发搜索） */
    private void doSearch() {
        // The trimmed keyword is stored in the field so that later load-more calls send the same
        // keyword.
        keyword = keywordInput.getText().toString().trim();
        hideKeyboard(keywordInput);    // 收起键盘
        // The search is recorded for every submit, including an empty keyword.
        UsageRecord.recordSearch();
        search(true);       // 执行刷新搜索
    }

    // ==================== Presenter 回调 ====================

    /**
     * 搜索结果回调
     *
     * @param list 这页的结果列表
     */
    @Override
    public void showSearchResult(List<CircuitListPaginatePublicBean> list) {
        // The branch depends on isRefresh as set by whichever request was sent last, not on the
        // request this result answers.
        if (isRefresh) {
            // 刷新：有数据才展示列表，否则显示空布局
            refreshLayout.finishRefresh();
            // An empty or missing first page shows the empty layout, turns off load-more and gives
            // the adapter a new empty list; a non-empty page turns load-more back on.
            if (CollectionUtil.isEmpty(list)) {
                emptyLayout.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(false);
                adapter.setList(new ArrayList<>());
            } else {
                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                adapter.setList(list);
            }
        } else {
            // 加载更多：追加数据
            refreshLayout.finishLoadMore();
            // On load-more an empty page only shows a toast; load-more stays enabled, so pulling
            // up again asks for the next page number.
            if (list.size() > 0) {
                adapter.addData(list);
            } else {
                showToast("没有更多数据");
            }
        }
    }

    /**
     * 关注/取消关注回调
     * 成功后调整：关注 → 收藏数+1，已关注 → 收藏数-1（不低于0）
     */
    @Override
    public void onFavoriteSuccess(int currentPos) {
        // currentPos is the row that onItemChildClick passed to toggleFavorite, so the row whose
        // button was tapped is updated.
        CircuitListPaginatePublicBean item = adapter.getItem(currentPos);
        int isFocus     = item.getIs_focus();
        int focusNumber = item.getCollect_num();
        // Example: is_focus 1 with collect_num 5 becomes is_focus 2 with 6; is_focus 2 with
        // collect_num 0 becomes is_focus 1 and stays at 0 because of the floor.
        if (isFocus == 1) {
            item.setIs_focus(2);
            item.setCollect_num(focusNumber + 1);
        } else {
            item.setIs_focus(1);
            focusNumber--;
            if (focusNumber < 0) focusNumber = 0;
            item.setCollect_num(focusNumber);
        }
        // Only this one row is redrawn, so the rest of the list keeps its scroll position and
        // state.
        adapter.notifyItemChanged(currentPos);
    }

    // ==================== 其他回调 ====================

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onCollectFailed(String s, int currentPos) {
    }

    // ==================== 点击事件分发 ====================

    @SingleClick
    @Override
    public void onClick(View view) {
        // Views are matched by reference against the bound fields; clicks on any other view are
        // ignored.
        if (view == searchMoreText) {
            // 点"搜索更多"按钮 → 执行搜索
            doSearch();

        } else if (view == typeSelectLayout) {
            // 点类型选择 → 显示类型下拉框
            showTypePopup();

        } else if (view == sortSelectLayout) {
            // 点排序选择 → 显示排序下拉框
            showSortPopup();
        }
    }
}
