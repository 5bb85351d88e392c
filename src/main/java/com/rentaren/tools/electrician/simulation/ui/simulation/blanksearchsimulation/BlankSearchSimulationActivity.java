/*
 * Circuit search screen with a keyword field, a popup that picks search by circuit name or by
 * author name, and a two-column result grid that supports pull-to-refresh and load-more. doSearch
 * reads the keyword and calls searchCircuits, which resets to page 1 and asks the presenter.
 * onLoadMore advances page and asks for the next one. The presenter answers through showResults,
 * which reads the shared loadFirstPage flag to decide whether to replace or append, so that flag
 * and page must be set before each request. Item clicks, author clicks and favorite toggles follow
 * the same rules as the home list, including the version-102 update dialog.
 */
package com.rentaren.tools.electrician.simulation.ui.simulation.blanksearchsimulation;

import dialog.DialogHelper;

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

import app.components.ParseUtil;

import app.share.MarketUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.rentaren.tools.electrician.simulation.ui.LoginActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.UserCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.selvitro.data.business.base.base.SnBaseActivity;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.mvp.SimulationAdapter;
import com.selvitro.data.business.simulation.mvp.searchsimulation.popup.SearchSortPopupWindow;
import com.selvitro.data.business.simulation.mvp.searchsimulation.popup.SearchTypePopupWindow;
import com.selvitro.data.business.simulation.mvp.simulation.SimulationActivity;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;
import com.selvitro.data.http.core.event.ad.StartInterstitialAdEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bus.EventBus;

import app.aspect.SingleClick;

import app.util.CollectionUtil;
import app.util.UserPrefs;

import razerdp.basepopup.BasePopupWindow;

import search.SearchContract;
import search.SearchPresenter;

/**
 * desc   : 空数据页-搜索电路
 */
public class BlankSearchSimulationActivity extends SnBaseActivity<SearchPresenter> implements SearchContract.SearchView {

    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private LinearLayout llContainerEmpty;
    private SimulationAdapter adapter;

    /**
     * Set true by searchCircuits and false by onLoadMore. showResults relies on it to match the
     * most recent request.
     */
    private boolean loadFirstPage = true;
    /**
     * One-based page counter. searchCircuits resets it to 1 and onLoadMore increments it.
     */
    private int page = 1;
    
    private TextView searchMore;
    private EditText keywordInput;
    private LinearLayout typeLayout;
    private LinearLayout sortLayout;
    private TextView typeText;

    private SmartRefreshLayout refreshLayout;
    
    // 搜索关键词
    private String keyword = "";
    // 搜索类型：0 按电路名称，1 按作者名称
    private int searchType = 0;
    // 排序方式：1 综合排序，2 最新发布，3 最多收藏
    private int sortType = 1;
    
    // 选择框
    private SearchTypePopupWindow typePopup;
    private SearchSortPopupWindow sortPopup;
    
    private DialogHelper.DialogBuilder updateDialog = null;
    
    // 选择框选项
    public static final String[] TYPE_OPTIONS = {"按电路名称", "按作者名称"};
    /**
     * onSortSelected maps popup indexes 0, 1 and 2 to sortType values 1, 2 and 3.
     */
    public static final String[] SORT_OPTIONS = {"综合排序", "最新发布", "最多收藏"};

    @Override
    public int getLayoutId() {
        return com.rentaren.tools.electrician.simulation.R.layout.activity_blank_more;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData2() {
        if (presenter == null) {
            // The presenter is created only once, even if initData2 runs again.
            presenter = new SearchPresenter();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showResults(List<CircuitListPaginatePublicBean> blankList) {
        // First page: the refresh animation stops. An empty result clears the grid, shows the
        // empty view and disables load-more; a non-empty one replaces the data and re-enables
        // load-more.
        if (loadFirstPage) {
            refreshLayout.finishRefresh();
            if (CollectionUtil.isEmpty(blankList)) {
                llContainerEmpty.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(false);
                adapter.setList(new ArrayList<>());
            } else {
                llContainerEmpty.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                adapter.setList(blankList);
            }
        } else {
            // Later page: the load-more animation stops and the rows are appended. An empty page
            // only shows a toast, and page keeps its incremented value.
            refreshLayout.finishLoadMore();
            if (blankList.size() > 0) {
                adapter.addData(blankList);
            } else {
                showToast("没有更多数据");
            }
        }
    }

    @Override
    public void showMessage(String message, int apiTag) {

    }

    @Override
    public void onFavoriteSuccess(int position) {
        // Same local patch as the home list: is_focus 1 becomes 2 with a count one higher, and any
        // other value becomes 1 with a count one lower, floored at zero.
        CircuitListPaginatePublicBean item = adapter.getItem(position);
        int isFocus = item.getIs_focus();
        int collectNum = item.getCollect_num();
        int newFocus;
        int newCollectNum;
        
        if (isFocus == 1) {
            // 收藏成功，收藏数加一
            newFocus = 2;
            newCollectNum = collectNum + 1;
        } else {
            // 取消收藏成功，收藏数减一
            newFocus = 1;
            newCollectNum = collectNum - 1;
            if (newCollectNum < 0) newCollectNum = 0;
        }
        
        item.setIs_focus(newFocus);
        item.setCollect_num(newCollectNum);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void initView() {
        titleBar = findViewById(com.rentaren.tools.electrician.simulation.R.id.title_bar);
        recyclerView = findViewById(com.rentaren.tools.electrician.simulation.R.id.recycler_view);
        llContainerEmpty = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_container_empty);
        refreshLayout = findViewById(com.rentaren.tools.electrician.simulation.R.id.smart_refresh_layout);
        
        // 初始化搜索功能相关控件
        searchMore = findViewById(com.rentaren.tools.electrician.simulation.R.id.tv_search_more);
        keywordInput = findViewById(com.rentaren.tools.electrician.simulation.R.id.ed_input_more);
        typeLayout = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_select_search_type);
        typeText = findViewById(com.rentaren.tools.electrician.simulation.R.id.tv_choose_type);

        // Only the search button and the type selector go to onClick.
        setClickListeners(searchMore, typeLayout);
        
        // 自动聚焦到输入框
        keywordInput.requestFocus();
        // 添加输入完成回车键监听
        keywordInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // Listeners are attached before the adapter exists, but they only fire on user gestures,
        // after initRecyclerView has run.
        initRefresh();
        initRecyclerView();
    }

    
    private void initRefresh() {
        // Reads whatever the field holds at setup. doSearch reads it again before every search.
        keyword = keywordInput.getText().toString().trim();
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void initRecyclerView() {
        adapter = new SimulationAdapter(null);
        // 添加需要点击的子view
        adapter.addChildClickViewIds(R.id.ll_user, R.id.ll_right);

        // Two cells per row, matching the home list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        // 设置整个item的点击事件，跳转到详情
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        // 设置子项点击监听器
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Same version gate as the home list: a parsed version above 102 shows the update dialog, and
     * anything else opens the simulation screen with the id and data_source 1.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircuitListPaginatePublicBean circuitBean = (CircuitListPaginatePublicBean) adapter.getItem(position);
        // 判断版本，不支持则弹出提示
        if(ParseUtil.parseVersion(circuitBean.getCircuit_version())> 102) {
            showUpdateDialog();
        }else {
            Bundle bundle = new Bundle();
            bundle.putLong("id", circuitBean.getId());
            bundle.putInt("data_source", 1);
            openActivity(SimulationActivity.class, bundle);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CircuitListPaginatePublicBean circuitBean = (CircuitListPaginatePublicBean) adapter.getItem(position);
        int viewId = view.getId();

        // Author clicks open that user's center with show_type 0. Favorite clicks need login
        // first.
        if (viewId == R.id.ll_user) {
            // 点击作者名称，进入个人中心
            Bundle bundle = new Bundle();
            bundle.putInt("tab", 0);
            bundle.putString("user_id", circuitBean.getUser().getId());
            bundle.putInt("show_type", 0); // 他人的个人中心
            openActivity(UserCenterActivity.class, bundle);

        } else if (viewId == R.id.ll_right) {
            if (!UserPrefs.isLogin()) {
                showToast("请先登录");
                startActivity(LoginActivity.class);
            } else {
                // 点击收藏/取消收藏
                if (circuitBean.getIs_focus() == 1) {
                    // Sends "1" when is_focus is 1 and "2" otherwise, with the position that
                    // onFavoriteSuccess will patch.
                    presenter.toggleFavorite(String.valueOf(circuitBean.getId()), "1", position);
                }else {
                    presenter.toggleFavorite(String.valueOf(circuitBean.getId()), "2", position);
                }
            }
        }
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // With no keyword there is nothing to reload, so the animation is simply stopped.
        // Otherwise page 1 is fetched again without another autoRefresh call.
        if (!keyword.isEmpty()) {
            searchCircuits(false);
        }else {
            this.refreshLayout.finishRefresh();
        }
    }

    /**
     * 上拉加载
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // page and the flag change before the request, so showResults appends the answer.
        page++;
        loadFirstPage = false;

        if (!keyword.isEmpty()) {
            // 调用搜索接口
            if (searchType == 1) {
                // Author search passes the keyword as the third argument and circuit-name search
                // as the fourth, leaving the other one empty.
                presenter.searchCircuitList(String.valueOf(page), String.valueOf(sortType), keyword, "");
            }else {
                presenter.searchCircuitList(String.valueOf(page), String.valueOf(sortType), "",keyword);
            }
        }else {
            this.refreshLayout.finishLoadMore();
        }

        // 每加载到第5的倍数页显示一次插屏广告
        if (page > 1 && page % 5 == 0) {
            // Fires when page reaches 5, 10, 15 and so on, whether or not a request was sent
            // above.
            EventBus.getDefault().post(new StartInterstitialAdEvent(getActivity()));
        }
    }
    
    /**
     * 输入框完成回车键处理
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a search, and returning true consumes it. Any
        // other action is passed on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return true;
        }
        return false;
    }
    
    /**
     * 选择搜索类型
     */
    private void onTypeSelected(int position, String value) {
        // Changes the label and searchType only; the new type applies at the next search.
        typePopup.dismiss();
        typeText.setText(value);
        if (position == 1) {
            searchType = 1; // 按作者名称
        } else {
            searchType = 0; // 按电路名称
        }
    }
    
    /**
     * 选择排序方式
     */
    private void onSortSelected(int position, String value) {
        // Maps the popup index to sortType and immediately searches again from page 1 with the
        // refresh animation.
        sortPopup.dismiss();
        if (position == 1) {
            sortType = 2; // 最新发布
        } else if (position == 2) {
            sortType = 3; // 最多收藏
        } else {
            sortType = 1; // 综合排序
        }
        searchCircuits(true);
    }
    

    
    /**
     * 搜索电路
     */
    private void searchCircuits(boolean isRefresh) {
        if (isRefresh) {
            // Puts the layout into its refreshing state so finishRefresh in showResults has an
            // animation to end.
            refreshLayout.autoRefresh();
        }

        // Resetting both values makes showResults replace the grid instead of appending to it.
        page = 1;
        loadFirstPage = true;
        
        if (searchType == 1) {
            // 按作者名称搜索
            presenter.searchCircuitList(String.valueOf(1), String.valueOf(sortType), keyword, "");
        } else {
            // 按电路名称搜索
            presenter.searchCircuitList(String.valueOf(1), String.valueOf(sortType), "", keyword);
        }
    }
    
    /**
     * 显示类型选择弹窗
     */
    private void showTypePopup() {
        // The popup is built once. Its listener is set on every open, and a second tap closes it
        // when it is already showing.
        if (typePopup == null) {
            typePopup = new SearchTypePopupWindow(getActivity(), Arrays.asList(TYPE_OPTIONS));
        }
        typePopup.setOnItemPopupClickListener((position, value) -> onTypeSelected(position, value));
        
        if (typePopup.isShowing()) {
            typePopup.dismiss();
        } else {
            typePopup.setAlignBackground(true);
            // Aligned to the anchor's side and positioned relative to typeLayout.
            typePopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
            typePopup.showPopupWindow(typeLayout);
        }
    }
    
    /**
     * 显示排序选择弹窗
     */
    private void showSortPopup() {
        // Built once, listener set on every open, toggles like the type popup, and anchored to the
        // right of sortLayout.
        if (sortPopup == null) {
            sortPopup = new SearchSortPopupWindow(getActivity(), Arrays.asList(SORT_OPTIONS));
        }
        sortPopup.setOnItemPopupClickListener((position, value) -> onSortSelected(position, value));
        
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            sortPopup.setAlignBackground(true);
            sortPopup.setPopupGravity(Gravity.RIGHT);
            sortPopup.showPopupWindow(sortLayout);
        }
    }

    private void showUpdateDialog () {
        if (updateDialog == null) {
            // Built on first use and reused; not cancelable, so only the buttons close it.
            updateDialog = new DialogHelper.DialogBuilder(getActivity())
                    .setMessage("软件版本低！不支持展示该电路详情，请更新软件后查看！")
                    .setConfirm("立即更新")
                    .setCancel("取消")
                    .setCancelable(false);
        }
        // Confirm dismisses the dialog and then opens the app market. Cancel only dismisses.
        updateDialog.setListener(new DialogHelper.DialogListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                MarketUtils.openMarket(getActivity());
            }
        }).show();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Views are matched by reference against the fields bound in initView.
        if (v == searchMore) {
            // 搜索按钮
            doSearch();
        } else if (v == typeLayout) {
            // 显示类型选择弹窗
            showTypePopup();
        } else if (v == sortLayout) {
            // 显示排序选择弹窗
            showSortPopup();
        }
    }
    
    /**
     * 执行搜索
     */
    private void doSearch() {
        // Trims the input and hides the keyboard. An empty keyword shows a toast and sends no
        // request; otherwise a page-1 search starts with the refresh animation.
        keyword = keywordInput.getText().toString().trim();
        hideKeyboard(keywordInput);
        if (!keyword.isEmpty()) {
            searchCircuits(true);
        } else {
            showToast("请输入关键词");
        }
    }
}
