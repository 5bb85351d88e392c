/*
 * Binds each string as the text of one row in the type popup's list, using the same row layout as
 * the sort list but without any highlight.
 */
package com.selvitro.data.business.simulation.mvp.searchsimulation.popup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvitro.data.business.simulation.R;

import java.util.List;

public class SearchTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchTypeAdapter(List<String> data) {
        super(R.layout.item_popup_wiring, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_copyright_class, item);
    }
}
