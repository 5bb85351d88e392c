/*
 * Shows a list of type labels in a popup that slides down from above on show and back up on
 * dismiss. A tap on a row reports its index and the adapter's string at that index to the
 * OnTypeItemClickListener set through setOnItemPopupClickListener; unlike the sort popup, no row
 * is highlighted and nothing is stored.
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

public class SearchTypePopupWindow extends BasePopupWindow {

    private RecyclerView recyclerView;
    private SearchTypeAdapter typeAdapter;

    public OnTypeItemClickListener typeListener;

    public SearchTypePopupWindow(Context context, List<String> list) {
        super(context);
        View contentView = createPopupById(R.layout.popup_search_type_list);
        setContentView(contentView);

        recyclerView = findViewById(R.id.recycler_view);

        typeAdapter = new SearchTypeAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Taps with no listener set are ignored.
        if (typeListener != null) {
            typeListener.onItemClick(position, (String) adapter.getItem(position));
        }
    }

    @Override
    public int getWidth() {
        // Reports the measured width of the content view, which is 0 before the view has been
        // measured.
        return getContentView().getMeasuredWidth();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Y moves from 0 to -1 parent heights, so the list leaves upward in 200 ms while
        // decelerating.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Starts one parent height above and decelerates into place over 200 ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(200);
        return animation;
    }

    public void setOnItemPopupClickListener(OnTypeItemClickListener listener) {
        this.typeListener = listener;
    }

    public interface OnTypeItemClickListener {
        void onItemClick(int position, String label);
    }
}
