/*
 * Shows a grid of selectable components in a popup that slides in from the bottom and out the same
 * way, and reports three events to an OnSelectCompsListener: a picked component with its index, a
 * tap on the footer's more entry, and a tap on the close icon. The grid layout depends on the
 * running application's package name: one fixed name gets five columns, a left-aligned title and
 * no footer; any other gets four columns and the footer. Every event is dropped while no listener
 * is set.
 */
package com.selvitro.data.business.simulation.mvp.simulation;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.bean.SelectCompBean;
import com.selvitro.data.business.simulation.mvp.simulation.adapter.CompsAdapter;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择电子器件
 */
public class SelectCompsPopup extends BasePopupWindow {

    private Context context;
    private OnSelectCompsListener selectListener;

    public SelectCompsPopup(Context context, List<SelectCompBean> list) {
        super(context);
        this.context = context;
        View rootView = createPopupById(R.layout.popup_select_comps);
        setContentView(rootView);

        ImageView iv_close = findViewById(R.id.iv_close);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        TextView tv_title = findViewById(R.id.tv_title);

        BaseQuickAdapter mAdapter = new CompsAdapter(list);
        // Inflated without a parent and wired up before the branch below, so it exists in both
        // cases but is only added to the grid in the four-column case.
        View footView = LayoutInflater.from(context).inflate(R.layout.layout_complist_footer_view, null);
        footView.findViewById(R.id.tv_gomore).setOnClickListener(view -> onGoMoreClicked(view));

        // 该包名下：五列显示，标题左对齐，不添加“更多”底部入口
        if (app.core.AppUtils.getApplication().getPackageName().equals("com.sn.electrical.circuitsimulation")) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            tv_title.setText("选择需要添加的元器件");
            tv_title.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        } else {
            mAdapter.addFooterView(footView);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        }
        recyclerView.setAdapter(mAdapter);

        // The constructor's list is captured here, so clicks look up the component in that list
        // rather than through the adapter.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onCompItemClicked(list, adapter, view, position));
        iv_close.setOnClickListener(view -> onCloseClicked(view));
    }

    private void onGoMoreClicked(View view) {
        if (selectListener != null) {
            selectListener.onGoMore();
        }
    }

    private void onCompItemClicked(List list, BaseQuickAdapter adapter, View view, int position) {
        if (selectListener != null) {
            // The position is used directly as an index into the list, so it must match the data
            // order the adapter shows.
            selectListener.onCompSelected((SelectCompBean) list.get(position), position);
        }
    }

    private void onCloseClicked(View view) {
        if (selectListener != null) {
            selectListener.onClose();
        }
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public void setOnSelectCompItemClickListener(OnSelectCompsListener listener) {
        this.selectListener = listener;
    }

    public interface OnSelectCompsListener {
        void onCompSelected(SelectCompBean bean, int position);

        /**
         * 点击“更多”入口
         */
        void onGoMore();

        /**
         * 点击关闭按钮
         */
        void onClose();
    }
}
