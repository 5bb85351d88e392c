/*
 * Binds each circuit awaiting audit to the item_check_simulation card: cover and avatar images
 * with the base module's ic_def placeholder, name, update time, author nickname, and a tip shown
 * only when the parsed circuit version exceeds 102. The card's approve and reject buttons get no
 * listener here; CheckActivity registers their ids for child clicks.
 */
package com.selvitro.data.business.simulation.mvp.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.components.ParseUtil;

import app.util.DateUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginateAuditBean;

import java.util.List;

public class CheckSimulationAdapter extends BaseQuickAdapter<CircuitListPaginateAuditBean, BaseViewHolder> {

    public CheckSimulationAdapter(@Nullable List<CircuitListPaginateAuditBean> data) {
        super(R.layout.item_check_simulation, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CircuitListPaginateAuditBean item) {
        ImageView iv_img1 = helper.getView(R.id.iv_img1);
        Glide.with(getContext()).load(item.getImage_path_name()).placeholder(com.selvitro.data.business.base.R.mipmap.ic_def).into(iv_img1);
        helper.setText(R.id.tv_text, item.getCircuit_name());
        // Multiplying by the long literal keeps the product in long arithmetic, so 1,700,000,000
        // becomes 1,700,000,000,000 without int overflow.
        helper.setText(R.id.tv_time, DateUtil.formatMinute(item.getUpdate_time() * 1000L));
        helper.setText(R.id.tv_name, item.getUser().getNickname());

        ImageView ivImg2 = helper.getView(R.id.iv_img2);
        Glide.with(getContext()).load(item.getUser().getAvatar_url())
                .placeholder(com.selvitro.data.business.base.R.mipmap.ic_def)
                .circleCrop()
                .into(ivImg2);

        TextView tvCvTip = helper.getView(R.id.tv_cv_tip);
        if (ParseUtil.parseVersion(item.getCircuit_version()) > 102) tvCvTip.setVisibility(View.VISIBLE); // cv>1.0.2时显示提示
        else tvCvTip.setVisibility(View.GONE);
    }
}
