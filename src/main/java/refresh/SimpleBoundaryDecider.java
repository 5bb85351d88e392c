/*
 * Decides for the refresh layout whether its content may be pulled down to refresh or up to load
 * more.
 */
package refresh;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Implements ScrollBoundaryDecider by delegating to boundary when set; otherwise mActionEvent and
 * mEnableLoadMoreWhenContentNotFull feed the static checks in SmartUtil.
 */
class SimpleBoundaryDecider implements ScrollBoundaryDecider {

    /**
     * The touch point handed to SmartUtil; read afresh on every local check and never set in this
     * class.
     */
    public PointF mActionEvent;
    public ScrollBoundaryDecider boundary;
    /**
     * Starts true and only affects the local canLoadMore check.
     */
    public boolean mEnableLoadMoreWhenContentNotFull = true;

    // Uses the delegate when one is set, otherwise checks the view's scroll state
    @Override
    public boolean canRefresh(View content) {
        if (boundary != null) {
            return boundary.canRefresh(content);
        }
        // Only reached with no delegate; mActionEvent is still null here if nothing has set it.
        return SmartUtil.canRefresh(content, mActionEvent);
    }

    /**
     * Same delegate-first rule as canRefresh(View): a non-null boundary fully overrides the local
     * check, so mActionEvent and mEnableLoadMoreWhenContentNotFull are ignored then.
     */
    @Override
    public boolean canLoadMore(View content) {
        if (boundary != null) {
            return boundary.canLoadMore(content);
        }
        return SmartUtil.canLoadMore(content, mActionEvent, mEnableLoadMoreWhenContentNotFull);
    }

}
