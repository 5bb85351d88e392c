/*
 * Shows the public plaza circuit list in a two-column grid, loading pages through SearchPresenter
 * with the current sort code and rendering each response in showCircuits. Before each request the
 * refreshing flag is set, and showCircuits reads it to decide whether the result replaces the list
 * (page 1) or is appended (later pages). Item taps open the circuit detail unless the circuit's
 * version is too high. Child taps open the author's page or toggle a favorite, after which
 * onFavoriteSuccess flips the item locally. A sort change tagged for this fragment arrives in
 * onCategoryChanged and reloads the list from page 1.
 */
package com.rentaren.tools.electrician.simulation.ui.main.discover;

import dialog.DialogHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.components.ParseUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.rentaren.tools.electrician.simulation.ui.LoginActivity;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.UserCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvitro.data.business.base.base.SnBaseFragment;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.mvp.SimulationAdapter;
import com.selvitro.data.business.simulation.mvp.simulation.SimulationActivity;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;

import app.share.MarketUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.CollectionUtil;
import app.util.UserPrefs;

import search.SearchContract;
import search.SearchPresenter;

/**
 * 广场电路页面：电路列表，支持下拉刷新、上拉加载、收藏。
 */
public class PlazaFragment extends SnBaseFragment<SearchPresenter, MainActivity> implements SearchContract.SearchView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyContainer;
    private ImageView emptyIcon;
    private TextView emptyHint;

    private SimulationAdapter adapter;
    /**
     * Page of the last request. requestList resets it to 1, and onLoadMore increments it before
     * asking for the next page.
     */
    private int pageNum = 1;
    /**
     * True while the pending response belongs to a first-page load; showCircuits reads it to
     * choose between replacing and appending.
     */
    private boolean refreshing = true;

    // 排序类型：1-综合排序, 2-最新发布(默认), 3-最多收藏
    private int sortType = 2;

    // 版本不兼容弹窗（懒加载，避免重复创建）
    private DialogHelper.DialogBuilder versionDialog = null;

    public static PlazaFragment newInstance() {
        return new PlazaFragment();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new SearchPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return com.rentaren.tools.electrician.simulation.R.layout.fragment_plaza;
    }

    @Override
    public void initData() {
        // Needs refreshLayout from initView, and passes true so that the first load shows the
        // refresh header.
        requestList(true);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(com.rentaren.tools.electrician.simulation.R.id.smart_refresh_layout);
        recyclerView = findViewById(com.rentaren.tools.electrician.simulation.R.id.recycler_view);
        emptyContainer = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_container_empty);
        emptyIcon = findViewById(com.rentaren.tools.electrician.simulation.R.id.iv_empty_icon);
        emptyHint = findViewById(com.rentaren.tools.electrician.simulation.R.id.tv_hit);

        // 配置下拉刷新/上拉加载
        bindRefreshListeners();

        // 配置 RecyclerView 和 Adapter
        setupRecyclerView();
    }

    /**
     * 配置下拉刷新和上拉加载监听器。
     */
    private void bindRefreshListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * 配置 RecyclerView、Adapter 及其点击事件监听器。
     */
    private void setupRecyclerView() {
        // Starts with no data, and showCircuits fills it later.
        adapter = new SimulationAdapter(null);
        // Registers the author area and the favorite area as child-clickable, so taps on them
        // reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.ll_user, R.id.ll_right);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Item 点击回调：版本兼容检查，跳转详情页。
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircuitListPaginatePublicBean bean = (CircuitListPaginatePublicBean) adapter.getItem(position);
        // Circuits whose parsed version is above 102 are not opened, e.g. 103 shows the update
        // dialog while 102 opens normally.
        int ver = ParseUtil.parseVersion(bean.getCircuit_version());
        if (ver > 102) {
            // 版本不兼容
            showVersionDialog();
            return;
        }
        // The detail screen receives the circuit id and a data_source of 1.
        Bundle bundle = new Bundle();
        bundle.putLong("id", bean.getId());
        bundle.putInt("data_source", 1);
        startActivity(SimulationActivity.class, bundle);
    }

    /**
     * Item 子控件点击回调：用户主页/收藏。
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CircuitListPaginatePublicBean bean = (CircuitListPaginatePublicBean) adapter.getItem(position);
        int vid = view.getId();
        if (vid == R.id.ll_user) {
            // 跳转用户主页
            Bundle bundle = new Bundle();
            bundle.putInt("tab", 0);
            bundle.putString("user_id", bean.getUser().getId());
            bundle.putInt("show_type", 0);
            startActivity(UserCenterActivity.class, bundle);
        } else if (vid == R.id.ll_right) {
            // 收藏 / 取消收藏
            if (!UserPrefs.isLoggedIn()) {
                showToast("请先登录");
                startActivity(LoginActivity.class);
                return;
            }
            // is_focus 1 sends action "1" and any other value sends "2". onFavoriteSuccess then
            // flips the same codes locally.
            if (bean.getIs_focus() == 1) {
                // 当前未收藏，执行收藏
                mPresenter.toggleFavorite(String.valueOf(bean.getId()), "1", position);
            } else {
                // 当前已收藏，执行取消收藏
                mPresenter.toggleFavorite(String.valueOf(bean.getId()), "2", position);
            }
        }
    }

    /**
     * 下拉刷新回调：重新加载第一页。
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down reuses requestList without forcing the header, because the layout is already
        // refreshing.
        requestList(false);
    }

    /**
     * 上拉加载回调：加载下一页。
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request, and setting refreshing to false makes
        // showCircuits append the result.
        pageNum++;
        refreshing = false;
        mPresenter.loadList(String.valueOf(pageNum), String.valueOf(sortType), "", "");
    }

    /**
     * 请求列表数据。
     * @param showLoading 是否触发刷新 UI（首次加载 / 切排序时为 true）
     */
    private void requestList(boolean showLoading) {
        if (showLoading) {
            refreshLayout.autoRefresh();
        }
        // Every call restarts at page 1 and marks the coming response as a replacement.
        pageNum = 1;
        refreshing = true;
        mPresenter.loadList(String.valueOf(1), String.valueOf(sortType), "", "");
    }

    /**
     * 显示版本不兼容弹窗。懒加载，避免重复创建。
     */
    private void showVersionDialog() {
        if (versionDialog == null) {
            versionDialog = new DialogHelper.DialogBuilder(getActivity())
                    .setMessage("软件版本低！不支持展示该电路详情，请更新软件后查看！")
                    .setConfirmText("立即更新")
                    .setCancelText("取消")
                    .setCanceledOnTouchOutside(false);
        }
        // The listener is set again on each show. Confirm closes the dialog and opens the market,
        // while cancel only closes it.
        versionDialog.setListener(new DialogHelper.DialogListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                MarketUtils.openMarket(getActivity());
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 列表回调：设置列表数据或追加数据。
     */
    @Override
    public void showCircuits(List<CircuitListPaginatePublicBean> beans) {
        if (refreshing) {
            refreshLayout.finishRefresh();
            // An empty first page shows the empty view and turns off load-more, so the user cannot
            // page past an empty list.
            if (CollectionUtil.isEmpty(beans)) {
                emptyContainer.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(false);
                adapter.setList(new ArrayList<>());
            } else {
                emptyContainer.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                adapter.setList(beans);
            }
        } else {
            refreshLayout.finishLoadMore();
            // An empty extra page leaves the list unchanged and only shows a toast.
            if (beans.size() > 0) {
                adapter.addData(beans);
            } else {
                showToast("没有更多数据");
            }
        }
    }

    /**
     * 收藏成功回调。
     * @param position 操作的项位置
     */
    @Override
    public void onFavoriteSuccess(int position) {
        CircuitListPaginatePublicBean bean = adapter.getItem(position);
        int status = bean.getIs_focus();
        int collectNum = bean.getCollect_num();
        // Mirrors the change locally: status 1 becomes 2 with one more collect, and any other
        // status becomes 1 with one fewer, clamped at 0. For example, a count of 5 goes to 6 when
        // favoriting, and a count of 0 stays 0 when unfavoriting.
        if (status == 1) {
            status = 2;
            collectNum = collectNum + 1;
        } else {
            status = 1;
            collectNum = collectNum - 1;
            if (collectNum < 0) {
                collectNum = 0;
            }
        }
        bean.setIs_focus(status);
        bean.setCollect_num(collectNum);
        // Redraws only the changed row.
        adapter.notifyItemChanged(position);
    }

    /**
     * 分类切换回调：重新加载数据。
     */
    @Override
    public void onCategoryChanged(String fragmentTag, int sortType) {
        // Tags meant for other fragments are ignored, so a sort change on the featured list does
        // not reload this one.
        if (fragmentTag.equals("PlazaFragment")) {
            this.sortType = sortType;
            // Reloads from page 1 and shows the refresh header.
            requestList(true);
        }
    }

    @Override
    public void onPageHidden() {
        // empty
    }
}
