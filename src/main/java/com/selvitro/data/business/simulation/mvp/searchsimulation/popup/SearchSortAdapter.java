/*
 * Binds each string to the text view of one popup row and paints the row at selectedPosition in
 * the first color and every other row in the second; setSelectedPosition moves the mark.
 */
package com.selvitro.data.business.simulation.mvp.searchsimulation.popup;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvitro.data.business.simulation.R;

import java.util.List;

public class SearchSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the highlighted row, compared against the holder's layout position; starts at the
     * first row.
     */
    private int selectedPosition = 0; // 当前选中项

    public SearchSortAdapter(List<String> data) {
        super(R.layout.item_popup_wiring, data);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_copyright_class, item);
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setTextColor(R.id.tv_copyright_class, Color.parseColor("#326CF9"));
        } else {
            helper.setTextColor(R.id.tv_copyright_class, Color.parseColor("#333333"));
        }
    }
}
