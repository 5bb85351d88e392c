/*
 * Lists the current user's locally stored circuits in a vertical list, and shows an empty-state
 * view when there are none. The presenter is asked for the list by user id at start and again
 * whenever onDataChanged fires. It answers through showLocalData. Tapping a row opens the
 * simulation screen with that row's id. The edit and delete icons open a rename or delete-confirm
 * dialog, whose confirm hands the id and adapter position to the presenter, which reports back
 * through onCircuitRenamed or onCircuitDeleted.
 */
package com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.localdata;

import dialog.InputDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseDialog;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.UserCenterActivity;
import com.selvitro.data.business.base.base.SnBaseFragment;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.mvp.localdata.LocalDataAdapter;
import com.selvitro.data.business.simulation.mvp.localdata.LocalDataContract;
import com.selvitro.data.business.simulation.mvp.localdata.LocalDataPresenterImpl;
import com.selvitro.data.business.simulation.mvp.simulation.SimulationActivity;

import app.dialog.DeleteConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import app.entity.ListItem;

import app.util.CollectionUtil;
import app.util.UserPrefs;

/**
 * des：本地数据
 */
public class LocalDataFragment extends SnBaseFragment<LocalDataPresenterImpl, UserCenterActivity> implements LocalDataContract.LocalDataView {
    private RecyclerView recyclerView;
    private LinearLayout emptyContainer;

    private LocalDataAdapter adapter;

    private DeleteConfirmDialog deleteDialog;
    /**
     * Built on the first rename and reused; each use sets a new default text and listener.
     */
    private InputDialog.Builder renameBuilder = null;

    public static LocalDataFragment newInstance() {
        return new LocalDataFragment();
    }

    @Override
    public void initData() {
        mPresenter.queryLocalData(UserPrefs.getUserId());
    }

    @Override
    public void initView() {
        recyclerView = findViewById(com.rentaren.tools.electrician.simulation.R.id.recycler_view);
        emptyContainer = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_container_empty);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Starts with no rows; rows arrive only through showLocalData.
        adapter = new LocalDataAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Only these two child views raise the child-click listener below; a tap anywhere else on
        // the row goes to the item click listener.
        adapter.addChildClickViewIds(com.selvitro.data.business.simulation.R.id.iv_edit_name, com.selvitro.data.business.simulation.R.id.tv_del_item);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // 跳转到仿真数据界面
            ListItem listItem =
                    (ListItem) adapter1.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putLong("id", listItem.getId());
            // This list sends data_source 0 under the same key for which MyWorksFragment sends 3.
            bundle.putInt("data_source", 0);
            startActivity(SimulationActivity.class, bundle);
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {

            ListItem listItem =
                    (ListItem) adapter1.getItem(position);
            if (view.getId() == com.selvitro.data.business.simulation.R.id.iv_edit_name) {
                showRenameDialog(listItem, position);

            } else if (view.getId() == com.selvitro.data.business.simulation.R.id.tv_del_item) {
                showDeleteDialog(listItem.getId(), position);
            }
        });
    }

    private void showDeleteDialog(long id, int position) {
        // The dialog and its texts are built once; the right button's text colour is set only at
        // creation.
        if (deleteDialog == null) {
            deleteDialog = new DeleteConfirmDialog(getActivity(),"删除过后，将无法恢复","取消","删除");
            deleteDialog.setRightTextColor(1);
        }
        // The listener is replaced on every show because it captures the id and position of the
        // row just tapped.
        deleteDialog.setOnDialogClickListener(new DeleteConfirmDialog.DeleteConfirmListener() {
            @Override
            public void onLeftClick() {
                deleteDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                deleteDialog.dismiss();
                // The row is not removed here; removal waits for the presenter to call
                // onCircuitDeleted with this position.
                mPresenter.deleteCircuit(id, position);
            }
        });
        deleteDialog.show();
    }

    private void showRenameDialog(ListItem listItem, int position) {
        if (renameBuilder == null){
            renameBuilder =new InputDialog.Builder(getActivity())
                    .setTitle("输入电路名称")
                    .setCancelable(false);
        }

        // The default text is reset to the row's current name on each open, so the reused builder
        // never shows a previous row's name.
        renameBuilder.setDefaultText(listItem.getName()).setListener(new InputDialog.InputListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        // Empty input keeps the dialog open with a toast; the builder is not
                        // cancelable, so only the cancel button closes it otherwise.
                        if (TextUtils.isEmpty(content)) {
                            showToast("请输入电路名称");
                            return;
                        }
                        dialog.dismiss();
                        mPresenter.renameCircuit(listItem.getId(), content,
                                position);
                        // The name is set on the item that came from adapter.getItem right after
                        // the request, so the redraw in onCircuitRenamed shows the new name.
                        listItem.setName(content);
                    }
                }).show();
    }

    @Override
    public void inject() {
        // A presenter that is already set is kept.
        if (mPresenter == null) {
            mPresenter = new LocalDataPresenterImpl();
        }
    }

    @Override
    public void onDataChanged() {
        // Reloads the whole list rather than patching single rows.
        mPresenter.queryLocalData(UserPrefs.getUserId());
    }

    @Override
    public void showLocalData(List<ListItem> list) {
        // On an empty list, the empty view is shown and the adapter's rows are cleared.
        if (!CollectionUtil.isEmpty(list)) {
            emptyContainer.setVisibility(View.GONE);
            adapter.setList(list);
        } else {
            emptyContainer.setVisibility(View.VISIBLE);
            adapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void onCircuitDeleted(int position) {
        List<ListItem> data =
                adapter.getData();
        // The position must still index the row that was deleted; a position past the end makes
        // remove throw IndexOutOfBoundsException.
        data.remove(position);
        adapter.setList(data);
        if (!CollectionUtil.isEmpty(data)) {
            emptyContainer.setVisibility(View.GONE);
        } else {
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCircuitRenamed(int position) {
        // Redraws only that row, which already holds the new name.
        adapter.notifyItemChanged(position);
    }

    @Override
    public int getLayoutId() {
        return com.rentaren.tools.electrician.simulation.R.layout.fragment_usercenter_list;
    }
}
