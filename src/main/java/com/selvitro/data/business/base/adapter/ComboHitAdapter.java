/*
 * Binds a list of strings into rows, showing each string next to its one-based position number.
 */
package com.selvitro.data.business.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvitro.data.business.base.R;

import java.util.List;

public class ComboHitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ComboHitAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // getAbsoluteAdapterPosition is zero-based, and the int addition runs before the string
        // concatenation, so position 0 shows "1、" rather than "01、".
        helper.setText(R.id.tv_num, helper.getAbsoluteAdapterPosition() + 1 + "、");
        helper.setText(R.id.tv_hit, item);
    }
}
