/*
 * Binds public circuit list entries to the item_simulation card: cover image, name, update time,
 * author nickname and avatar, collect count, a hot tag and a version tip. BaseQuickAdapter calls
 * convert for each row it shows, while refreshUserState re-reads the user's token and flag from
 * UserPrefs into the adapter's fields.
 */
package com.selvitro.data.business.simulation.mvp;

import android.graphics.Color;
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
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;

import java.util.List;

import app.util.UserPrefs;

public class SimulationAdapter extends BaseQuickAdapter<CircuitListPaginatePublicBean, BaseViewHolder> {

    private boolean userFlag = false;
    /**
     * Read once when the adapter is built; refreshUserState must be called to pick up a later
     * change in UserPrefs.
     */
    private String userToken = UserPrefs.getUserToken();

    public SimulationAdapter(@Nullable List<CircuitListPaginatePublicBean> data) {
        super(R.layout.item_simulation, data);
    }

    public void refreshUserState() {
        this.userToken = UserPrefs.getUserToken();
        this.userFlag = UserPrefs.getUserFlag();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CircuitListPaginatePublicBean item) {
        // The hot tag shows only when is_hot equals 1; setGone(id, true) hides it for any other
        // value.
        if (item.getIs_hot() == 1) {
            helper.setGone(R.id.tv_hot_more, false);
        } else {
            helper.setGone(R.id.tv_hot_more, true);
        }


        ImageView ivImg1 = helper.getView(R.id.iv_img1);
        Glide.with(getContext()).load(item.getImage_path_name()).into(ivImg1);
        helper.setText(R.id.tv_text, item.getCircuit_name());
        // The long literal makes the multiplication long arithmetic, so an update_time of
        // 1,700,000,000 becomes 1,700,000,000,000 without int overflow.
        helper.setText(R.id.tv_time, DateUtil.formatMinute(item.getUpdate_time() * 1000L));
        helper.setText(R.id.tv_name, item.getUser().getNickname());

        ImageView ivImg2 = helper.getView(R.id.iv_img2);
        // def_header shows while the avatar loads, and the loaded image is cropped to a circle.
        Glide.with(getContext()).load(item.getUser().getAvatar_url()).placeholder(R.mipmap.def_header).circleCrop().into(ivImg2);
        TextView tv_like = helper.getView(R.id.tv_like);
        ImageView iv_like_img = helper.getView(R.id.iv_like_img);
        tv_like.setText(CountFormatter.format(item.getCollect_num()));

        // An is_focus of 1 gets grey text and the like icon; any other value gets orange text and
        // the likes icon.
        if (item.getIs_focus() == 1) {
            tv_like.setTextColor(Color.parseColor("#BCBCC0"));
            iv_like_img.setImageResource(R.mipmap.like);
        } else {
            tv_like.setTextColor(Color.parseColor("#FF9537"));
            iv_like_img.setImageResource(R.mipmap.likes);
        }

        // 电路版本号>1.0.2时显示提示
        TextView tvCvTip = helper.getView(R.id.tv_cv_tip);
        // The tip shows only when ParseUtil.parseVersion returns more than 102, the same threshold
        // CheckActivity uses to block opening a circuit's detail.
        if (ParseUtil.parseVersion(item.getCircuit_version()) > 102) tvCvTip.setVisibility(View.VISIBLE);
        else tvCvTip.setVisibility(View.GONE);
    }

}
