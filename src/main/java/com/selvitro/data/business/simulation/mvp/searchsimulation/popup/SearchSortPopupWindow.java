/*
 * Shows a list of sort labels in a popup that slides down from above and back up, and keeps one
 * row highlighted. A tap reports the row's index and label to the registered
 * OnSortItemClickListener, then moves the highlight to that row. Callers can also set the
 * highlight by row index or through setSortMode's mode numbers.
 */
package com.selvitro.data.business.simulation.mvp.searchsimulation.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitro.data.business.simulation.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SearchSortPopupWindow extends BasePopupWindow {

    private RecyclerView recyclerView;
    private SearchSortAdapter sortAdapter;
    /**
     * Last row index chosen through setSortMode or setSelectedIndex; taps do not change it.
     */
    private int sortPosition = 0;

    public OnSortItemClickListener sortListener;

    public SearchSortPopupWindow(Context context, List<String> list) {
        super(context);
        View contentView = createPopupById(R.layout.popup_search_sort_list);
        setContentView(contentView);

        recyclerView = findViewById(R.id.recycler_view);

        sortAdapter = new SearchSortAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(sortAdapter);

        // Routes adapter taps here so the label is forwarded and the highlight moves.
        sortAdapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (sortListener != null) {
            sortListener.onItemClick(position, (String) adapter.getItem(position));
        }
        sortAdapter.setSelectedPosition(position);
    }

    @Override
    public int getWidth() {
        // Measured width of the content view; this is 0 until that view has been measured.
        return getContentView().getMeasuredWidth();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Y runs from 0 to -1 parent heights, so the list slides up out of view over 200 ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation onCreateShowAnimation() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(200);
        return animation;
    }

    /**
     * Maps mode 2 to row 1 and mode 3 to row 2; any other value, such as 1 or 0, selects row 0.
     */
    public void setSortMode(int mode) {
        if (mode == 2) {
            sortPosition = 1;
        } else if (mode == 3) {
            sortPosition = 2;
        } else {
            sortPosition = 0;
        }
        if (sortAdapter != null) {
            sortAdapter.setSelectedPosition(sortPosition);
        }
    }

    public void setSelectedIndex(int index) {
        sortPosition = index;
        if (sortAdapter != null) {
            sortAdapter.setSelectedPosition(index);
        }
    }

    public void setOnItemPopupClickListener(OnSortItemClickListener listener) {
        this.sortListener = listener;
    }

    public interface OnSortItemClickListener {
        void onItemClick(int position, String label);
    }
}
