/*
 * Shows a paged list of the users followed by the user shown in the host FollowAndFansActivity.
 * requestData loads page 1 and onLoadMore asks for the next page, and both set isRefresh.
 * showFollowList reads it to replace the list or append to it. An avatar tap opens that user's
 * center, and the follow button sends a change through the presenter. onFollowStateChanged flips
 * the row's flag and posts a count-update event. onResume asks the adapter to reread user settings
 * once the list exists.
 */
package com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.followfans;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.LoginActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.UserCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvitro.data.business.base.base.SnBaseFragment;
import com.selvitro.data.business.simulation.mvp.followfans.FollowAndFansAdapter;
import com.selvitro.data.http.core.bean.simulation.focusfans.GetUserFocusAndFansListPaginateBean;
import com.selvitro.data.http.core.event.simulation.UpdataFansOrFollowsNumStatusEvent;

import java.util.ArrayList;
import java.util.List;

import bus.EventBus;

import app.util.CollectionUtil;
import app.util.UserPrefs;

import followfans.FollowContract;
import followfans.FollowPresenter;

public class FollowFragment extends SnBaseFragment<FollowPresenter, FollowAndFansActivity>
        implements FollowContract.FollowView {
    private FrameLayout container;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FollowAndFansAdapter adapter;
    private LinearLayout emptyContainer;
    private boolean isRefresh = true;
    /**
     * Page last requested; requestData sets it to 1 and onLoadMore raises it.
     */
    private int pageIndex = 1;
    /**
     * Overwritten in initData by the host's id, which may be null.
     */
    private String userId = "";


    /**
     * 初始化刷新监听
     */
    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the field adapter rather than the adapter passed to the callback.
        final GetUserFocusAndFansListPaginateBean followBean = this.adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.iv_header) {
//            跳转到个人详情
            Bundle bundle = new Bundle();
            bundle.putInt("tab", 0);
            bundle.putString("user_id", followBean.getId());
            bundle.putInt("show_type", 0);
            startActivity(UserCenterActivity.class, bundle);
        } else if (id == R.id.tv_btn_op_follow) {
//            修改关注/取消关注
            if (!UserPrefs.isLogin()) {
                showToast("请先登录");
                startActivity(LoginActivity.class);
            } else {
                // The current flag goes out as "1" or "2"; onFollowStateChanged flips the row once
                // the presenter reports success.
                if (followBean.getIs_focus() == 1) {
                    mPresenter.changeFollowStatus("1", followBean.getId(), position);
                } else {
                    mPresenter.changeFollowStatus("2", followBean.getId(), position);
                }
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestData(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request, so after page 1 this asks for "2"; isRefresh false makes the
        // reply append.
        int page = pageIndex + 1;
        pageIndex = page;
        isRefresh = false;
        mPresenter.getFollowList(String.valueOf(page), userId);
    }

    private void requestData(boolean showLoading) {
        // autoRefresh starts the refresh state that showFollowList ends with finishRefresh.
        if (showLoading) {
            refreshLayout.autoRefresh();
        }
        // Reset first so the reply to a reload replaces the list rather than extending it.
        pageIndex = 1;
        isRefresh = true;
        mPresenter.getFollowList(String.valueOf(1), userId);
    }

    public static FollowFragment newInstance() {
        return new FollowFragment();
    }

    private void initRecyclerView() {
        adapter = new FollowAndFansAdapter(null);
        adapter.addChildClickViewIds(R.id.iv_header, R.id.tv_btn_op_follow);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public void showFollowList(List<GetUserFocusAndFansListPaginateBean> dataList) {

        // isRefresh, set by the last request, picks between replacing the first page and appending
        // a later one.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            //显示第一页 要判断是不是没有数据
            if (CollectionUtil.isEmpty(dataList)) {
                //没数据 显示空页面
                emptyContainer.setVisibility(View.VISIBLE);
                // With no rows on the first page, load-more is turned off so pull-up cannot
                // request page 2.
                refreshLayout.setEnableLoadMore(false);
                //清空数据
                adapter.setList(new ArrayList<>());
            } else {
                //有数据 隐藏空页面
                emptyContainer.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                adapter.setList(dataList);
            }
        } else {
//加载更多
            refreshLayout.finishLoadMore();
            // size() is called directly here, so the list must not be null; an empty page leaves
            // pageIndex raised and load-more on.
            if (dataList.size() > 0) {
                adapter.addData(dataList);
            } else {
                showToast("没有更多数据");
            }
        }

    }

    @Override
    public void onFollowStateChanged(String userId, int position) {
        //发出更新数据event
        EventBus.getDefault().post(new UpdataFansOrFollowsNumStatusEvent(3));

        final GetUserFocusAndFansListPaginateBean dataBean = adapter.getItem(position);
        int status = dataBean.getIs_focus();
        int newStatus;
        // Flag 1 becomes 2; any other value becomes 1.
        if (status == 1) {
            newStatus = 2;
        } else {
            newStatus = 1;
        }
//        更新状态后刷新该位置item
        dataBean.setIs_focus(newStatus);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void initData() {
        // The host id is read before requestData, so the first request uses it.
        userId = ((FollowAndFansActivity) getActivity()).getShownUserId();
        requestData(true);
    }

    @Override
    public void refreshData() {
        //刷新数据
        requestData(false);
    }

    @Override
    public void initView() {
        container = findViewById(R.id.fl_container);
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        emptyContainer = findViewById(R.id.ll_container_empty);
        // Sets the list background in code on the fl_container view.
        container.setBackgroundColor(Color.parseColor("#F9F9F9"));
        // Both helpers need the views looked up above.
        initRefreshListeners();
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_usercenter_list_pull_down_up;
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new FollowPresenter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null before initView, so this skips the call on an early onResume.
        if (adapter != null) {
            adapter.refreshUserSettings();
        }
    }
}
