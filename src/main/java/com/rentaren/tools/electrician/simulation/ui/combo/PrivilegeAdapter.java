/*
 * Binds each privilege entry from the goods description to a cell of item_vip_privilege, with its
 * title in tv_name and its icon URL loaded into iv_icon by Glide.
 */
package com.rentaren.tools.electrician.simulation.ui.combo;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentaren.tools.electrician.simulation.R;
import com.selvitro.data.http.core.bean.my.GoodListBean;

import java.util.List;

public class PrivilegeAdapter extends BaseQuickAdapter<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean, BaseViewHolder> {

    public PrivilegeAdapter(@Nullable List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> data) {
        super(R.layout.item_vip_privilege, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean item) {

        baseViewHolder.setText(R.id.tv_name, item.getTitle());
        // Glide is tied to the adapter's context, and the cast relies on iv_icon being an
        // ImageView in the item layout.
        Glide.with(getContext()).load(item.getIcon_url()).into((ImageView) baseViewHolder.getView(R.id.iv_icon));


    }
}
