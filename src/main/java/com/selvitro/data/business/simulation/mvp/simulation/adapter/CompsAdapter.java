/*
 * Binds each SelectCompBean to an item_select_comp row, setting its icon and name, and shows the
 * iv_vip badge only when the item's isVip() is true and the adapter-wide vipHidden flag is false.
 */
package com.selvitro.data.business.simulation.mvp.simulation.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.bean.SelectCompBean;

import java.util.List;

import app.util.UserPrefs;

public class CompsAdapter extends BaseQuickAdapter<SelectCompBean, BaseViewHolder> {

    public boolean vipHidden = false;

    {
        // Runs in every constructor right after super, so the flag holds UserPrefs.shouldHideVip()
        // as it was at creation; a later change only shows if the public field is reassigned and
        // rows are rebound.
        vipHidden = UserPrefs.shouldHideVip();
    }

    public CompsAdapter(@Nullable List<SelectCompBean> data) {
        super(R.layout.item_select_comp, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SelectCompBean item) {
         helper.setImageResource(R.id.iv_icon,item.getIconRes());
         helper .setText(R.id.tv_name, item.getName());
        ImageView ivVip =  helper.getView(R.id.iv_vip);
        // Every path sets visibility explicitly because row views are reused; without the GONE
        // branches a recycled badge could stay visible.
        if (vipHidden) {
            ivVip.setVisibility(View.GONE);
        } else {
            if (item.isVip()) {
                ivVip.setVisibility(View.VISIBLE);
            } else  {
                ivVip.setVisibility(View.GONE);
            }
        }
    }
}
