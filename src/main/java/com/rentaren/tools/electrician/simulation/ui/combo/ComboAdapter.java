/*
 * Binds GoodsPriceArrayBean items to the item_vip_combo layout. BaseQuickAdapter calls convert for
 * every bound or recycled row, so each branch must reset whatever an earlier item set on the same
 * views.
 */
package com.rentaren.tools.electrician.simulation.ui.combo;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentaren.tools.electrician.simulation.R;
import com.selvitro.data.http.core.bean.my.GoodListBean;

import java.util.List;

/**
 * Each row shows a name, a current price and an optional old price, with the selected row drawn on
 * a different background.
 */
public class ComboAdapter extends BaseQuickAdapter<GoodListBean.GoodsPriceArrayBean, BaseViewHolder> {

    public ComboAdapter(@Nullable List<GoodListBean.GoodsPriceArrayBean> data) {
        super(R.layout.item_vip_combo, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, GoodListBean.GoodsPriceArrayBean item) {
        baseViewHolder.setText(R.id.tv_combo, item.getGoods_name());
        // The true price text is shown as the server sent it, with no currency or formatting
        // added.
        baseViewHolder.setText(R.id.tv_price, item.getGoods_true_price());
        TextView tvOldPrice = baseViewHolder.getView(R.id.tv_old_price);
        // A non-empty price detail wins over the plain price. Recycled rows get their text, paint
        // flags and colour set again on every bind, so no strike-through is left over from another
        // item.
        if (!TextUtils.isEmpty(item.getGoods_price_detail())) {
            //市场价
            tvOldPrice.setText(item.getGoods_price_detail());
            // Clears only the strike-through a recycled row may carry; anti-aliasing stays.
            tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // The detail line is shown plain in red, as a note rather than a struck-out price.
            tvOldPrice.setTextColor(Color.parseColor("#ff0000"));

        } else if (!TextUtils.isEmpty(item.getGoods_price())) {
            //原始价格
            tvOldPrice.setText(item.getGoods_price());
            //为oldprice添加删除线
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //为oldprice抗锯齿
            tvOldPrice.getPaint().setAntiAlias(true);
            // setFlags above replaced the whole flag set with strike-through alone, which is why
            // anti-aliasing is switched back on before the grey colour is set.
            tvOldPrice.setTextColor(Color.parseColor("#999999"));
        } else {
            // With neither price present the text is only cleared. Paint flags and colour keep
            // whatever the last item bound to this row set.
            tvOldPrice.setText("");
        }

        // The hot banner shows only when is_hot is exactly 2 and a remark exists. Any other value
        // hides it.
        if (item.getIs_hot() == 2 && !TextUtils.isEmpty(item.getRemark())) {
            //是否是热门
            baseViewHolder.setVisible(R.id.ll_container_hot, true);
            baseViewHolder.setText(R.id.tv_hot_title, item.getRemark());
        } else {
            // Hiding must be explicit, since a recycled row may still show the banner of the item
            // bound before it.
            baseViewHolder.setVisible(R.id.ll_container_hot, false);
        }
        // Selection lives on the item's flag, so a change shows only after the row is bound again.
        if (item.isSelec()) {
            baseViewHolder.getView(R.id.ll_container).setBackgroundResource(R.drawable.sp_bg_comb_s);
        } else {
            baseViewHolder.getView(R.id.ll_container).setBackgroundResource(R.drawable.sp_bg_comb_n);
        }
    }
}
