/*
 * Shows circuits waiting for audit in a two-column grid and lets a reviewer approve them, approve
 * them as hot, or reject them with reasons. AuditListPresenter loads the list and reports back
 * through CheckContract.CheckView: showList fills the adapter, and removeItem drops the row the
 * reviewer last acted on. Button clicks record selectedPosition before calling
 * presenter.auditCircuit, so removeItem depends on that field still naming the audited row. Rows
 * whose circuit version parses above 102 open an update prompt instead of the detail screen.
 */
package com.selvitro.data.business.simulation.mvp.check;

import dialog.DialogHelper;
import dialog.ReasonDialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.components.ParseUtil;
import app.share.MarketUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.selvitro.data.business.base.base.SnBaseActivity;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.mvp.simulation.SimulationActivity;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginateAuditBean;

import java.util.HashMap;
import java.util.List;

import app.util.CollectionUtil;

public class CheckActivity extends SnBaseActivity<AuditListPresenter> implements CheckContract.CheckView {
    private CheckSimulationAdapter adapter;// 列表适配器
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    /**
     * Index of the row whose audit button was tapped last; removeItem removes this index from
     * checkList.
     */
    private int selectedPosition = 0;
    private ReasonDialog.Builder reasonDialog = null;


    /**
     * Kept so removeItem can delete from the same list it then hands back to the adapter.
     */
    private List<CircuitListPaginateAuditBean> checkList;//列表数据
    private DialogHelper.DialogBuilder updateDialog = null;//更新软件--提示框

    @Override
    public void initData2() {
        // A presenter is created here only when none has been set yet.
        if (presenter == null) {
            presenter = new AuditListPresenter();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_check_list;
    }

    @Override
    public void initData() {
        presenter.loadData();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.ll_container_empty);
        initAdapter();
    }
    /**
     * The list is kept for removeItem; a null or empty list only shows the empty view and leaves
     * the adapter's rows as they were.
     */
    @Override
    public void showList(List<CircuitListPaginateAuditBean> list) {
        this.checkList = list;
        if (!CollectionUtil.isEmpty(list)) {
            emptyView.setVisibility(View.GONE);
            adapter.setList(list);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Expected to run after the audit of the row at selectedPosition succeeds; it shrinks
     * checkList by one and shows the empty view once nothing is left.
     */
    @Override
    public void removeItem() {
        checkList.remove(selectedPosition);
        adapter.setList(checkList);
        if (!CollectionUtil.isEmpty(checkList)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化适配器，设置监听
     */
    private void initAdapter() {
        adapter = new CheckSimulationAdapter(null);
        // Only these child view ids reach the child click listener; taps elsewhere on a card go to
        // onItemClick.
        adapter.addChildClickViewIds(R.id.tv_ok, R.id.tv_refuse, R.id.tv_ok_and_hot);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
    }

    /**
     * 点击列表进入详情，若软件版本低返回提示“软件版本过低”
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircuitListPaginateAuditBean item = (CircuitListPaginateAuditBean) adapter.getItem(position);
        // A circuit newer than the app gets the update dialog instead of the detail screen.
        if (ParseUtil.parseVersion(item.getCircuit_version()) > 102) {
            showUpdateDialog();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("id", item.getId());
        // The detail screen receives the circuit id plus a data_source of 2.
        bundle.putInt("data_source", 2);
        openActivity(SimulationActivity.class, bundle);

        Toast.makeText(context, item.getCircuit_name(), Toast.LENGTH_LONG).show();
    }

    /**
     * 点击审核按钮实现对应动作
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the audit request so that removeItem can later remove this row.
        selectedPosition = position;
        CircuitListPaginateAuditBean item = (CircuitListPaginateAuditBean) adapter.getItem(position);
        int viewId = view.getId();
        if (viewId == R.id.tv_refuse) {// 驳回
            showRejectDialog(String.valueOf(item.getId()));
        } else if (viewId == R.id.tv_ok) {//审核通过非热门
            // After the id come reason, type and isHot: type "1" approves and "2" rejects, while
            // isHot "1" marks the circuit hot and "2" does not.
            presenter.auditCircuit(String.valueOf(item.getId()), "审核通过", "1", "2");
        } else if (viewId == R.id.tv_ok_and_hot) {//审核通过并设为热门
            presenter.auditCircuit(String.valueOf(item.getId()), "审核通过", "1", "1");
        }
    }


    private void showRejectDialog(String cid) {
        // The builder is made once and reused; setSingleSelect(false) lets several reasons be
        // ticked, and the first is preselected.
        if (reasonDialog == null) {
            reasonDialog = new ReasonDialog.Builder(this)
                    .setSingleSelect(false)
                    .setTitle("请选择驳回理由")//标题
                    .setList("电路仿真错误，请修改后重新提交", "电路名称错误，请修改后重新提交", "电路仿真错误,电路名称错误,请修改后重新提交", "电路仿真不严谨，部分地方有短路。请检查后重新提交", "电路仿真不完善，请完善后再提交，如目的是练习或测试，请保存本地草稿箱或设为私有即可", "电路名称不严谨，请修改后重新提交。如目的是练习或测试，请保存本地草稿箱或设为私有即可", "电路无任何实用意义，如目的是练习或测试，请保存本地草稿箱或设为私有即可")
                    .useRelativeLayout()
                    .setSelect(0);
        }
        // The listener is replaced on every call so that onSelected sends the cid of the row just
        // tapped, not the one the cached builder was first opened for.
        reasonDialog.setListener(new ReasonDialog.Listener<String>() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSelected(BaseDialog dialog, HashMap<Integer, String> index) {
                // The ticked reasons, in list order, make the message.
                String str = String.join("；", index.values());
                // Rejects with type "2" and isHot "2", using the joined reasons as the message.
                presenter.auditCircuit(cid, str, "2", "2");
            }
        });
        reasonDialog.show();
    }

    private void showUpdateDialog() {
        // Built once and reused, with setCancelable(false) so only its two buttons close it.
        if (updateDialog == null) {
            updateDialog = new DialogHelper.DialogBuilder(getActivity())
                    .setMessage("软件版本低！不支持展示该电路详情，请更新软件后查看！")
                    .setConfirm("立即更新")
                    .setCancel("取消")
                    .setCancelable(false);
        }
        updateDialog
                .setListener(new DialogHelper.DialogListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        MarketUtils.openMarket(CheckActivity.this.getActivity());
                    }
                })
                .show();
    }
}
