/*
 * Shows the user's works in a two-column grid with pull-to-refresh and paged load-more. Every
 * request goes through loadMyWorks with the page number as a string. The shared fields page and
 * isRefresh decide whether the answer in showWorks replaces the list or is appended to it. Tapping
 * an item is blocked while it is under review and shows an upgrade prompt when its circuit version
 * is too new; otherwise it opens the simulation screen. Deletion is confirmed in a dialog, sent to
 * deleteWork, and applied to the grid when the presenter calls removeItem.
 */
package com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.myworks;

import dialog.DialogHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.UserCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvitro.data.business.base.base.SnBaseFragment;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.mvp.myworks.MyWorksAdapter;
import com.selvitro.data.business.simulation.mvp.myworks.MyWorksContract;
import com.selvitro.data.business.simulation.mvp.myworks.MyWorksPresenterImpl;
import com.selvitro.data.business.simulation.mvp.simulation.SimulationActivity;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginateMyBean;

import app.dialog.DeleteConfirmDialog;

import app.components.ParseUtil;

import app.share.MarketUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.CollectionUtil;

public class MyWorksFragment extends SnBaseFragment<MyWorksPresenterImpl, UserCenterActivity> implements MyWorksContract.MyWorksView {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyContainer;
    private MyWorksAdapter adapter;
    private DeleteConfirmDialog deleteDialog = null;
    /**
     * True while the pending answer is for page 1 and must replace the list; false while it is for
     * load-more and must be appended.
     */
    private boolean isRefresh = true;
    /**
     * Page of the latest request, counted from 1.
     */
    private int page = 1;
    /**
     * Built on first use and reused; only its listener is set again on each show.
     */
    private DialogHelper.DialogBuilder upgradeBuilder = null; // 升级构建器

    public static MyWorksFragment newInstance() {
        return new MyWorksFragment();
    }

    @Override
    public void initData() {
        // Passing true also starts the refresh header animation before page 1 is requested.
        loadFirstPage(true);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(com.rentaren.tools.electrician.simulation.R.id.recycler_view);
        refreshLayout = findViewById(com.rentaren.tools.electrician.simulation.R.id.smart_refresh_layout);
        emptyContainer = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_container_empty);
        setupRecyclerView();
        setupRefresh();
    }


    private void setupRecyclerView() {
        adapter = new MyWorksAdapter(null);
        adapter.addChildClickViewIds(R.id.iv_tipsbottom,
                R.id.iv_delete);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1,
                view, position));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1,
                view, position));
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircuitListPaginateMyBean listItem =
                (CircuitListPaginateMyBean) adapter.getItem(position);
        int showType = listItem.getShow_type();
        // Only show_type 1 together with audit_type 0 is treated as under review; every other pair
        // goes on to the version check.
        if (showType == 1 && listItem.getAudit_type() == 0) {
            showToast("仿真数据在审核中，暂不可查看");
        } else {
            //判断用户电路版本
            if (ParseUtil.parseVersion(listItem.getCircuit_version()) > 102) {
                showUpgradeDialog();
            } else {
                // 跳转到仿真数据界面
                Bundle bundle = new Bundle();
                bundle.putLong("id", listItem.getId());
                // This list sends data_source 3, where the local-data list sends 0.
                bundle.putInt("data_source", 3);
                startActivity(SimulationActivity.class, bundle);

            }

        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CircuitListPaginateMyBean circuitListPaginateMyBean =
                (CircuitListPaginateMyBean) adapter.getItem(position);
        if (view.getId() == R.id.iv_tipsbottom) {
            // The info icon shows the item's audit message as a toast.
            showToast(circuitListPaginateMyBean.getAudit_msg());

        } else if (view.getId() == R.id.iv_delete) {
            showDeleteDialog(
                    circuitListPaginateMyBean.getId()
                    ,
                    position);


        }
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        loadFirstPage(false);
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request, so the first load-more after a refresh asks for
        // "2".
        page++;
        // Makes showWorks append the answer instead of replacing the list.
        isRefresh = false;
        mPresenter.loadMyWorks(String.valueOf(page));
    }

    /**
     * 请求数据
     */
    private void loadFirstPage(boolean showLoading) {
        if (showLoading) {
            // A pull gesture already shows the refresh header, so onRefresh passes false and skips
            // this call.
            refreshLayout.autoRefresh();
        }
        page = 1;
        isRefresh = true;
        mPresenter.loadMyWorks(String.valueOf(page));
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new MyWorksPresenterImpl();
        }
    }

    @Override
    public void showWorks(List<CircuitListPaginateMyBean> works) {
        if (isRefresh) {
            // The refresh animation is stopped in both branches, even when page 1 comes back
            // empty.
            refreshLayout.finishRefresh();
            if (!CollectionUtil.isEmpty(works)) {
                emptyContainer.setVisibility(View.GONE);
                // Load-more is enabled only when page 1 has items; an empty first page disables it
                // and clears the grid.
                refreshLayout.setEnableLoadMore(true);
                adapter.setList(works);
            } else { // 数据为空
                emptyContainer.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(false);
                adapter.setList(new ArrayList<>());
            }
        } else {
            refreshLayout.finishLoadMore();
            // An empty later page leaves the grid as it is and shows a "no more data" toast;
            // load-more stays enabled.
            if (works.size() > 0) {
                adapter.addData(works);
            } else {
                showToast("没有更多数据");
            }
        }
    }

    @Override
    public void removeItem(int position) {
        List<CircuitListPaginateMyBean> data = adapter.getData();
        // The adapter's own list is edited in place; the position must still index the deleted
        // item.
        data.remove(position);
        adapter.setList(data);
        if (CollectionUtil.isEmpty(data)) {
            emptyContainer.setVisibility(View.VISIBLE);
        } else {
            emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return com.rentaren.tools.electrician.simulation.R.layout.fragment_usercenter_list_pull_down_up;
    }

    // 显示删除对话框
    private void showDeleteDialog(int id, int position) {
        if (deleteDialog == null) {
            deleteDialog = new DeleteConfirmDialog(getActivity(), "删除过后，将无法恢复", "取消", "删除");
            deleteDialog.setRightTextColor(1);
        }
        // The listener is replaced on every show because it captures the id and position of the
        // item just tapped.
        deleteDialog.setOnDialogClickListener(new DeleteConfirmDialog.DeleteConfirmListener() {
            @Override
            public void onLeftClick() {
                deleteDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                deleteDialog.dismiss();
                //删除数据
                mPresenter.deleteWork(String.valueOf(id),
                        position);
            }
        });
        deleteDialog.show();
    }

    // 展示升级对话框
    private void showUpgradeDialog() {
        if (upgradeBuilder == null) {
            upgradeBuilder = new DialogHelper.DialogBuilder(getActivity())
                    .setTitle("软件版本低！不支持展示该电路详情，请更新软件后查看！")
                    .setConfirmText("立即更新")
                    .setCancelText("取消")
                    .setCancelable(false);
        }
        // Confirming closes the dialog and opens the app market page through MarketUtils.
        upgradeBuilder.setListener(new DialogHelper.DialogListener() {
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
}
