/*
 * Binds local simulation list rows, each ListItem filling a name text and a modified-time text
 * formatted to the minute by DateUtil.
 */
package com.selvitro.data.business.simulation.mvp.localdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.entity.ListItem;

import app.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvitro.data.business.simulation.R;

import java.util.List;

public class LocalDataAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {


    /**
     * A null list is accepted, as the annotation states, and handed to BaseQuickAdapter together
     * with the row layout.
     */
    public LocalDataAdapter(@Nullable List<ListItem> data) {
        super(R.layout.item_local_simulation,data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ListItem item) {
        helper.setText(R.id.tv_local_text,item.getName());
        // getModifiedTime is passed to DateUtil.formatMinute as it is, unlike MyWorksAdapter, which
        // multiplies update_time by 1000 first.
        helper.setText(R.id.tv_local_time, DateUtil.formatMinute(item.getModifiedTime()));
    }
}
