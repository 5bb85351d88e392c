/*
 * Shows a two-column grid of public circuits fetched page by page through SearchPresenter, with
 * pull-to-refresh and load-more from SmartRefreshLayout. The fields page and isRefreshing are
 * shared state. loadPage and onLoadMore set them before asking the presenter for data, and
 * showCircuits reads isRefreshing to decide whether the returned list replaces the grid or is
 * appended to it. Tapping a card opens SimulationActivity, or an update dialog if the card's
 * circuit version is too high. Tapping the author name opens a user center, and the right-hand
 * area toggles a favorite, which onFavoriteSuccess then mirrors into the item. onCategoryChanged
 * swaps the sort order and reloads.
 */
package com.rentaren.tools.electrician.simulation.ui.main.discover;

import dialog.DialogHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.rentaren.tools.electrician.simulation.ui.LoginActivity;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.UserCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvitro.data.business.base.base.SnBaseFragment;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.mvp.SimulationAdapter;
import com.selvitro.data.business.simulation.mvp.simulation.SimulationActivity;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;
import com.selvitro.data.http.core.event.ad.StartInterstitialAdEvent;

import app.components.ParseUtil;
import app.share.MarketUtils;

import java.util.ArrayList;
import java.util.List;

import bus.EventBus;

import app.util.CollectionUtil;
import app.util.UserPrefs;

import search.SearchContract;
import search.SearchPresenter;

public class WinnowFragment extends SnBaseFragment<SearchPresenter, MainActivity> implements SearchContract.SearchView {

    private FrameLayout container;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyContainer;
    private ImageView emptyIcon;
    private TextView hitText;

    private SimulationAdapter adapter;
    /**
     * One-based page number last requested: loadPage resets it to 1, and onLoadMore increments it
     * before each request.
     */
    private int page = 1;
    /**
     * True while the pending request is a first-page load. It tells showCircuits which indicator
     * to finish and whether to replace the list or append to it.
     */
    private boolean isRefreshing = true;
    private int unusedIndex = 0;
    /**
     * Sort order sent with every load; onCategoryChanged replaces it and reloads from page one.
     */
    private int sortType = 1;
    /**
     * Created on first use and then reused; showUpdateDialog attaches its listener again on every
     * show.
     */
    private DialogHelper.DialogBuilder updateDialog = null;

    public static WinnowFragment newInstance() {
        return new WinnowFragment();
    }

    @Override
    public void initView() {
        container = findViewById(com.rentaren.tools.electrician.simulation.R.id.fl_container);
        refreshLayout = findViewById(com.rentaren.tools.electrician.simulation.R.id.smart_refresh_layout);
        recyclerView = findViewById(com.rentaren.tools.electrician.simulation.R.id.recycler_view);
        emptyContainer = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_container_empty);
        emptyIcon = findViewById(com.rentaren.tools.electrician.simulation.R.id.iv_empty_icon);
        hitText = findViewById(com.rentaren.tools.electrician.simulation.R.id.tv_hit);

        initRefreshListeners();
        initAdapter();
    }

    @Override
    public void initData() {
        // The first load shows the refresh animation, unlike a pull-to-refresh, where the layout
        // already shows it.
        loadPage(true);
    }

    @Override
    public int getLayoutId() {
        return com.rentaren.tools.electrician.simulation.R.layout.fragment_winnow;
    }

    @Override
    public void onPageHidden() {
        // Do nothing
    }

    @Override
    public void inject() {
        // An already-set presenter is kept, so calling inject again does not replace it.
        if (mPresenter == null) {
            mPresenter = new SearchPresenter();
        }
    }

    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void initAdapter() {
        // Starts with no list; rows arrive only through showCircuits.
        adapter = new SimulationAdapter(null);
        // BaseQuickAdapter dispatches child clicks only for registered ids, so these two are the
        // only views onItemChildClick sees.
        adapter.addChildClickViewIds(R.id.tv_name, R.id.ll_right);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter2, view, pos) -> onItemClick(adapter2, view, pos));
        adapter.setOnItemChildClickListener((adapter2, view, pos) -> onItemChildClick(adapter2, view, pos));
    }

    private void onItemClick(BaseQuickAdapter adapter2, View view, int pos) {
        CircuitListPaginatePublicBean item = (CircuitListPaginatePublicBean) adapter2.getItem(pos);
        // The version string is parsed to an int and compared with 102: a parsed 103 shows the
        // dialog, while 102 or lower opens the circuit.
        int version = ParseUtil.parseVersion(item.getCircuit_version());
        // Circuits saved with a newer format than this app supports need an update
        if (version > 102) {
            showUpdateDialog();
            return;
        }
        Bundle bundle = new Bundle();
        // SimulationActivity receives the circuit id plus a data_source of 1.
        bundle.putLong("id", item.getId());
        bundle.putInt("data_source", 1);
        startActivity(SimulationActivity.class, bundle);
    }

    private void onItemChildClick(BaseQuickAdapter adapter2, View view, int pos) {
        CircuitListPaginatePublicBean item = (CircuitListPaginatePublicBean) adapter2.getItem(pos);
        int viewId = view.getId();
        if (viewId == R.id.tv_name) {
            Bundle bundle = new Bundle();
            bundle.putInt("tab", 0);
            // The author id comes from the item's nested user, with tab and show_type both 0.
            bundle.putString("user_id", item.getUser().getId());
            bundle.putInt("show_type", 0);
            startActivity(UserCenterActivity.class, bundle);
            return;
        }
        if (viewId != R.id.ll_right) {
            return;
        }
        // Logged-out users get a toast and the login screen, and no favorite request is sent.
        if (!UserPrefs.isLoggedIn()) {
            showToast("请先登录");
            startActivity(LoginActivity.class);
        } else {
            // The current is_focus value picks the argument sent: 1 sends "1", anything else sends
            // "2"; onFavoriteSuccess flips the flag once the presenter reports back.
            if (item.getIs_focus() == 1) {
                mPresenter.toggleFavorite(String.valueOf(item.getId()), "1", pos);
            } else {
                mPresenter.toggleFavorite(String.valueOf(item.getId()), "2", pos);
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Passes false because the layout's own pull gesture already shows the refresh animation.
        loadPage(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the first load-more after a reload asks for
        // page 2.
        page++;
        isRefreshing = false;
        mPresenter.loadCircuits(page + "", sortType + "", "", "", "1");
        // Show an interstitial ad on every fifth page
        if (page > 1 && page % 5 == 0) {
            EventBus.getDefault().post(new StartInterstitialAdEvent(getActivity()));
        }
    }

    private void loadPage(boolean showRefreshing) {
        if (showRefreshing) {
            refreshLayout.autoRefresh();
        }
        // Resetting page and isRefreshing before the request makes the response replace the list,
        // even after several load-more pages.
        page = 1;
        isRefreshing = true;
        mPresenter.loadCircuits(1 + "", sortType + "", "", "", "1");
    }

    private void showUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = new DialogHelper.DialogBuilder(getActivity())
                    .setMessage("软件版本低！不支持展示该电路详情，请更新软件后查看！")
                    .setConfirmText("立即更新")
                    .setCancelText("取消")
                    .setCancelable(false);
        }
        // The listener is attached on each call, so it always uses the activity current at show
        // time.
        updateDialog.setListener(new DialogHelper.DialogListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                MarketUtils.openMarket(getActivity());
            }
        }).show();
    }

    @Override
    public void showCircuits(List<CircuitListPaginatePublicBean> data) {
        // A first-page response replaces the adapter contents; a later page only appends.
        if (isRefreshing) {
            refreshLayout.finishRefresh();
            if (CollectionUtil.isEmpty(data)) {
                emptyContainer.setVisibility(View.VISIBLE);
                // An empty first page turns load-more off; a non-empty one turns it back on.
                refreshLayout.setEnableLoadMore(false);
                // A fresh empty list is set rather than null, which clears the rows left from the
                // previous sort or refresh.
                adapter.setList(new ArrayList());
            } else {
                emptyContainer.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                adapter.setList(data);
            }
        } else {
            refreshLayout.finishLoadMore();
            // An empty later page only shows a toast; load-more stays enabled, so the next pull
            // asks for the following page.
            if (data.size() > 0) {
                adapter.addData(data);
            } else {
                showToast("没有更多数据");
            }
        }
    }

    @Override
    public void onFavoriteSuccess(int pos) {
        // Flips the item locally. With is_focus 1 and collect_num 7, the result is is_focus 2 and
        // collect_num 8. With any other is_focus and a count of 0, the result is is_focus 1 and
        // the count stays 0, because of the floor.
        CircuitListPaginatePublicBean item = adapter.getItem(pos);
        int isFocus = item.getIs_focus();
        int count = item.getCollect_num();
        if (isFocus == 1) {
            item.setCollect_num(count + 1);
            item.setIs_focus(2);
        } else {
            item.setIs_focus(1);
            item.setCollect_num(count - 1 >= 0 ? count - 1 : 0);
        }
        // Only the changed cell is redrawn, so scroll position and other rows are untouched.
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void onCategoryChanged(String fragmentTag, int sortType) {
        // Sort changes addressed to other fragments are ignored; this one only reacts to the
        // "WinnowFragment" tag.
        if (fragmentTag.equals("WinnowFragment")) {
            this.sortType = sortType;
            // Reloads from page one with the animation, discarding pages loaded under the old
            // sort.
            loadPage(true);
        }
    }
}
