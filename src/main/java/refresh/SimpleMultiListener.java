/*
 * Receives every event of a refresh layout's header and footer (drags, releases, start animations,
 * finishes), the refresh and load-more triggers, and state changes, and does nothing with any of
 * them.
 */
package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

/**
 * No-op implementation of OnMultiListener: every callback is empty, so a subclass can override only the events
 * it needs.
 */
public class SimpleMultiListener implements OnMultiListener {

    /**
     * Called on each move of the header during a drag or its animation, so code added in an
     * override runs often and should stay light.
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    /**
     * Footer counterpart of onHeaderMoving, called just as often.
     */
    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    /**
     * Empty on purpose; overriding this or onRefresh adds behaviour without touching the other
     * callbacks.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Receives both states of every transition, so an override can react to a change from one
     * named state to another.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    /**
     * Empty here; the layout stays in its refreshing state until something finishes the refresh on
     * it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }
}
