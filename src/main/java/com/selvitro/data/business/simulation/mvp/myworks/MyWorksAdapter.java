/*
 * Binds each row of the user's uploaded circuits: preview image, name, update time, like count, a
 * hot marker, a version tip and a status badge. The badge shows a private label when show_type is
 * 2; otherwise it reflects audit_type, and only a rejected audit reveals the bottom tip image.
 * Each visibility and badge is set on every bind, in both branches, so a recycled row never keeps
 * the previous item's state.
 */
package com.selvitro.data.business.simulation.mvp.myworks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.components.CountFormatter;

import app.components.ParseUtil;

import app.util.DateUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginateMyBean;

import java.util.List;

public class MyWorksAdapter extends BaseQuickAdapter<CircuitListPaginateMyBean, BaseViewHolder>
{
    public MyWorksAdapter(@Nullable List<CircuitListPaginateMyBean> data) {
        super(R.layout.item_my_simulation,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CircuitListPaginateMyBean item) {

        TextView tv_hot_more = helper.getView(R.id.tv_hot_more);
        ImageView iv_tipsbottom = helper.getView(R.id.iv_tipsbottom);
        // Only an is_hot of exactly 1 shows the hot marker; every other value hides it.
        if (item.getIs_hot()==1) {
            tv_hot_more.setVisibility(View.VISIBLE);
        }else {
            tv_hot_more.setVisibility(View.GONE);
        }

        ImageView imageView = helper.getView(R.id.iv_img1);

        // The placeholder comes from the base module's resources, so its R class is written fully
        // qualified.
        Glide.with(getContext())
                .load(item.getImage_path_name())
                .placeholder(com.selvitro.data.business.base.R.mipmap.ic_def)
                .into(imageView);


        helper.setText(R.id.tv_text, item.getCircuit_name());
        // update_time is scaled by 1000 in long arithmetic before formatting, for example 90
        // becomes 90000, so an int value cannot overflow.
        helper.setText(R.id.tv_time, DateUtil.formatMinute(item.getUpdate_time()*1000L));

        TextView tvCvTip = helper.getView(R.id.tv_cv_tip);
        // The parsed version is compared with 102: 103 and above show the tip, and 102 or lower
        // hides it.
        int version = ParseUtil.parseVersion(item.getCircuit_version());
        if(version > 102){
            tvCvTip.setVisibility(View.VISIBLE);

        }else{
            tvCvTip.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_like, CountFormatter.format(item.getCollect_num()));

        //audit_type 审核状态
        //show_type 公开与私有	1公开,2私有
        if(item.getShow_type()==2) {
            helper.setText(R.id.tv_iden,"私有");
            helper.setBackgroundResource(R.id.tv_iden, R.drawable.sh_bg_sol_blue_checkstatus);
            iv_tipsbottom.setVisibility(View.GONE);
        }else {
            // An audit_type of 1 gives the green public badge, 2 gives the red rejected badge plus
            // the bottom tip, and any other value, 0 included, gives the gray pending badge.
            int status = item.getAudit_type();
            if (status == 1) {
                helper.setText(R.id.tv_iden, "公开");
                helper.setBackgroundResource(R.id.tv_iden, R.drawable.sh_bg_sol_green_checkstatus);
                iv_tipsbottom.setVisibility(View.GONE);
            } else if (status == 2) {
                helper.setText(R.id.tv_iden, "审核不通过");
                helper.setBackgroundResource(R.id.tv_iden, R.drawable.sh_bg_sol_red_checkstatus);
                iv_tipsbottom.setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.tv_iden, "审核中");
                helper.setBackgroundResource(R.id.tv_iden, R.drawable.sh_bg_sol_gray_checkstatus);
                iv_tipsbottom.setVisibility(View.GONE);
            }
        }
    }
}
