/*
 * Shows a paged two-column grid of circuits for one of three list kinds, picked by fragmentType:
 * one user's works, one user's collection, or the signed-in user's own collection. requestData and
 * onLoadMore choose the presenter call by that kind and set pageIndex and isRefresh. Every
 * presenter callback goes to showList, which reads isRefresh to replace the list or append to it.
 * Tapping a row opens the simulation, or the upgrade dialog for a newer circuit. The collect
 * button goes through the presenter, and onCollectChanged updates the row. initData needs the
 * views from initView and a hosting UserCenterActivity.
 */
package com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.commoncloud;

import dialog.DialogHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import commoncloud.CommonCloudContract;
import commoncloud.CommonCloudPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.rentaren.tools.electrician.simulation.ui.LoginActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.UserCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvitro.data.business.base.base.SnBaseFragment;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.mvp.SimulationAdapter;
import com.selvitro.data.business.simulation.mvp.simulation.SimulationActivity;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;
import com.selvitro.data.http.core.event.simulation.CollectCircuitSuccessEvent;

import app.components.ParseUtil;

import app.share.MarketUtils;

import java.util.ArrayList;
import java.util.List;

import bus.EventBus;

import app.util.CollectionUtil;
import app.util.UserPrefs;

/**
 * List of circuits in the user center, one instance per list kind (a user's works, a user's
 * collection or the signed-in user's own collection), chosen by the constructor argument and fixed
 * for the fragment's life.
 */
public class CommonCloudFragment extends SnBaseFragment<CommonCloudPresenter, UserCenterActivity>
        implements CommonCloudContract.CloudView {

    /**
     * List kinds. Only these three values lead to a request, and the value 3 also changes how
     * onCollectChanged updates the list.
     */
    public static final int TYPE_MY_COLLECT = 3;
    public static final int TYPE_USER_COLLECT = 2;
    public static final int TYPE_USER_WORKS = 1;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyContainer;
    private SimulationAdapter adapter;
    /**
     * Stays 0 until the constructor or initView sets it; with 0 no branch in requestData or
     * onLoadMore matches and no request is sent.
     */
    private int fragmentType = 0;
    /**
     * Page last requested; requestData resets it to 1 and onLoadMore raises it before it asks for
     * a page.
     */
    private int pageIndex = 1;
    /**
     * Set just before each request so showList knows whether the reply is a first page, which it
     * replaces, or a further page, which it appends.
     */
    private boolean isRefresh = true;
    /**
     * Taken from the host activity in initData; TYPE_MY_COLLECT requests never pass it.
     */
    private String userId = null;
    /**
     * Built lazily on the first show and kept for reuse; the listener is set again on each show.
     */
    private DialogHelper.DialogBuilder upgradeDialog = null;

    /**
     * 初始化刷新监听
     */
    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding only CircuitListPaginatePublicBean rows.
        CircuitListPaginatePublicBean bean = (CircuitListPaginatePublicBean) adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.ll_user) {
//            跳转到个人中心
            Bundle bundle = new Bundle();
            bundle.putInt("tab", 0);
            bundle.putString("user_id", bean.getUser().getId());
            bundle.putInt("show_type", 0);
            startActivity(UserCenterActivity.class, bundle);
        } else if (id == R.id.ll_right) {
//            收藏
            if (!UserPrefs.isLogin()) {
                showToast("请先登录");
                startActivity(LoginActivity.class);
            } else {
                // The current flag goes to the presenter as "1" or "2"; onCollectChanged then
                // flips the row from 1 to 2 (count up) or back to 1 (count down).
                if (bean.getIs_focus() == 1) {
                    mPresenter.collectCircuit(String.valueOf(bean.getId()), "1", position);
                } else {
                    mPresenter.collectCircuit(String.valueOf(bean.getId()), "2", position);
                }
            }
        }
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircuitListPaginatePublicBean bean = (CircuitListPaginatePublicBean) adapter.getItem(position);
        int version = ParseUtil.parseVersion(bean.getCircuit_version());
        // Circuits whose version parses above 102 are not opened. For example, 103 shows the
        // dialog and 102 opens SimulationActivity.
        if (version > 102) {
            showUpgradeDialog();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("id", bean.getId());
        bundle.putInt("data_source", 1);
        startActivity(SimulationActivity.class, bundle);
    }

    /**
     * A pull-down already shows the refresh header, so the reload skips autoRefresh.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        requestData(false);
    }


    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request and passed as text; after page 1, this asks for
        // "2". isRefresh false makes showList append the reply.
        int page = pageIndex + 1;
        pageIndex = page;
        isRefresh = false;
        if (fragmentType == TYPE_USER_WORKS) {
            mPresenter.getUserWorksList(String.valueOf(page), userId);
        } else {
            if (fragmentType == TYPE_USER_COLLECT) {
                mPresenter.getUserCollectList(String.valueOf(page), userId);
            } else if (fragmentType == TYPE_MY_COLLECT) {
//                请求收藏电路列表
                mPresenter.getMyCollectList(String.valueOf(page));
            }
        }
    }


    /**
     * Loads page 1 for the current kind; showLoading starts the layout's refresh state, which
     * showList ends with finishRefresh.
     */
    private void requestData(boolean showLoading) {
        if (showLoading) {
            refreshLayout.autoRefresh();
        }
        // Reset before the request so the reply replaces the list instead of being appended to an
        // older page set.
        pageIndex = 1;
        isRefresh = true;
        if (fragmentType == TYPE_USER_WORKS) {
            mPresenter.getUserWorksList(String.valueOf(1), userId);
        } else {
            if (fragmentType == TYPE_USER_COLLECT) {
                mPresenter.getUserCollectList(String.valueOf(1), userId);
            } else if (fragmentType == TYPE_MY_COLLECT) {
//                请求收藏电路列表
                mPresenter.getMyCollectList(String.valueOf(1));
            }
        }
    }


    /**
     * 版本比较低不支持展示该电路详情的弹框
     */
    private void showUpgradeDialog() {
        // The builder is made once; the cancelable flag set here means the user has to pick a
        // button.
        if (upgradeDialog == null) {
            upgradeDialog = new DialogHelper.DialogBuilder(getActivity())
                    .setMessage("软件版本低！不支持展示该电路详情，请更新软件后查看！")
                    .setConfirm("立即更新")
                    .setCancel("取消")
                    .setCancelable(false);
        }
        upgradeDialog.setListener(new DialogHelper.DialogListener() {

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                // Confirm dismisses the dialog first, then passes the activity to
                // MarketUtils.openMarket.
                dialog.dismiss();
                MarketUtils.openMarket(getActivity());
            }
        }).show();
    }

    /**
     * 按列表类型创建实例
     */
    public static CommonCloudFragment newInstance(int type) {
        return new CommonCloudFragment(type);
    }

    /**
     * The type is held in this field and in the arguments, so a fragment the system recreates
     * through the no-argument constructor reads it back in initView.
     */
    public CommonCloudFragment(int type) {
        fragmentType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    public CommonCloudFragment() {
    }


    private void initRecyclerView() {
        // Starts with no rows; rows come only from showList and onCollectChanged.
        adapter = new SimulationAdapter(null);
        // Only these two child views raise onItemChildClick; other taps in a row go to
        // onItemClick.
        adapter.addChildClickViewIds(R.id.ll_user, R.id.ll_right);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

    }

    /**
     * A first page toggles the empty view and load-more on whether the page has rows. A later page
     * only appends or, when empty, shows a toast.
     */
    public void showList(List<CircuitListPaginatePublicBean> dataList) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            //显示第一页 要判断是不是没有数据
            if (CollectionUtil.isEmpty(dataList)) {
                //没数据 显示空页面
                emptyContainer.setVisibility(View.VISIBLE);
                // With an empty first page, load-more is turned off so a pull-up cannot ask for
                // page 2.
                refreshLayout.setEnableLoadMore(false);
                //清空数据
                adapter.setList(new ArrayList<>());
            } else {
                //有数据 隐藏空页面
                emptyContainer.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                adapter.setList(dataList);
            }
        } else {
//加载更多
            refreshLayout.finishLoadMore();
            // This branch calls size() directly, so the list must not be null here; an empty page
            // leaves pageIndex raised and load-more on.
            if (dataList.size() > 0) {
                adapter.addData(dataList);
            } else {
                showToast("没有更多数据");
            }
        }
    }

    @Override
    public void onUserWorksLoaded(List<CircuitListPaginatePublicBean> result) {
        // All three list callbacks go through showList, so the last isRefresh setting, not the
        // callback, decides replace or append.
        showList(result);
    }


    @Override
    public void onCollectChanged(int position) {
        // In the signed-in user's collection a changed item is dropped from the list; in the other
        // kinds it stays and is updated in place.
        if (fragmentType == TYPE_MY_COLLECT) {
//            如果是收藏列表 直接把item移除
            List<CircuitListPaginatePublicBean> data = adapter.getData();
            // Removes by position from the adapter's own list, then sets it back, so position must
            // still point at the item that was tapped.
            data.remove(position);
            adapter.setList(data);
            if (CollectionUtil.isEmpty(data)) {
                //没数据 显示空页面
                emptyContainer.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(false);
            } else {
                //有数据 隐藏空页面
                emptyContainer.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
//            发出更新数据event
            EventBus.getDefault().post(new CollectCircuitSuccessEvent());

            CircuitListPaginatePublicBean item = adapter.getItem(position);
            int status = item.getIs_focus();
            int num = item.getCollect_num();
            int newStatus = 0;
            int newNum = num;
            // Example: flag 1 with count 5 becomes flag 2 with count 6; flag 2 with count 0
            // becomes flag 1, and the count is held at 0 instead of going to -1.
            if (status == 1) {
                newStatus = 2;
                newNum = newNum + 1;
            } else {
                newStatus = 1;
                newNum = newNum - 1;
                if (newNum < 0) {
                    newNum = 0;
                }
            }
            item.setIs_focus(newStatus);
            item.setCollect_num(newNum);
            adapter.notifyItemChanged(position);
        }


    }

    @Override
    public void onUserCollectsLoaded(List<CircuitListPaginatePublicBean> result) {
        showList(result);
    }


    @Override
    public void initData() {
        // The host has to be a UserCenterActivity or this cast fails; the id is read before the
        // first request uses it.
        userId = ((UserCenterActivity) getActivity()).getShownUserId();
        requestData(true);
    }


    @Override
    public void initView() {
        // Read back from the arguments, so a fragment rebuilt through the no-argument constructor
        // gets its kind; requireArguments throws if no arguments were set.
        fragmentType = requireArguments().getInt("type");
        // These ids come from the app module's R, while the click ids in this class use the
        // imported business-module R.
        recyclerView = findViewById(com.rentaren.tools.electrician.simulation.R.id.recycler_view);
        refreshLayout = findViewById(com.rentaren.tools.electrician.simulation.R.id.smart_refresh_layout);
        emptyContainer = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_container_empty);
        initRecyclerView();
        initRefreshListeners();
    }

    @Override
    public void onRefreshRequested() {
        // Only the collected list reloads on this request; the other user's two lists ignore it.
        if (fragmentType == TYPE_MY_COLLECT) {
            requestData(false);
        }
    }

    @Override
    public void onMyCollectsLoaded(List<CircuitListPaginatePublicBean> list) {
        showList(list);
    }

    @Override
    public int getLayoutId() {
        return com.rentaren.tools.electrician.simulation.R.layout.fragment_usercenter_list_pull_down_up;
    }

    @Override
    public void inject() {
        // Creates the presenter only once, so a second inject call keeps the existing one.
        if (mPresenter == null) {
            mPresenter = new CommonCloudPresenter();
        }
    }
}
