/*
 * Home-tab fragment that shows a banner carousel, a two-column grid of public circuits, and
 * shortcut entries to the user's drafts, works, follows and collections. initView binds the views,
 * registers their clicks and builds the adapter. After that, initData asks the presenter for
 * banners and the circuit list. The presenter answers through showBanners, showCircuitList and
 * onFavoriteSuccess, and each of these writes into the adapter or the banner built earlier.
 * Tapping an item opens the simulation screen unless the circuit's parsed version is above 102, in
 * which case a reused update dialog appears instead. Entries that need an account check
 * UserPrefs.isLogin first, and the "more" links post TabEvent(1) on the event bus rather than
 * navigating.
 */
package com.rentaren.tools.electrician.simulation.ui.main.simulation;

import dialog.DialogHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.components.ParseUtil;

import app.share.MarketUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseDialog;
import com.rentaren.tools.electrician.simulation.ui.LoginActivity;
import com.rentaren.tools.electrician.simulation.ui.combo.ComboActivity;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.UserCenterActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.followfans.FollowAndFansActivity;
import com.selvitro.data.business.base.base.SnBaseFragment;
import com.selvitro.data.business.base.mvp.webview.BrowserActivity;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.mvp.SimulationAdapter;
import com.selvitro.data.business.simulation.mvp.simulation.SimulationActivity;
import com.selvitro.data.http.core.bean.main.BannerBean;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;
import com.selvitro.data.http.core.event.TabEvent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import bus.EventBus;

import app.aspect.SingleClick;

import app.util.CollectionUtil;
import app.util.UserPrefs;

import simulation.SimulationContract;
import simulation.SimulationPresenterImpl;

public class SimulationFragment extends SnBaseFragment<SimulationPresenterImpl, MainActivity> implements SimulationContract.SimulationView {

    private Banner banner;
    private LinearLayout llGoMores;
    private LinearLayout llExtra;
    private LinearLayout llDraft;
    private LinearLayout llWorks;
    private LinearLayout llFollow;
    private LinearLayout llCollect;
    private RelativeLayout rlLeftCard;
    private RelativeLayout rlRightCard;
    private RecyclerView recyclerView;
    private LinearLayout llContainerEmpty;
    /**
     * Created in initRecyclerView. showCircuitList and onFavoriteSuccess both use it, so initView
     * must have run before any presenter result arrives.
     */
    private SimulationAdapter adapter;
    /**
     * Built on the first unsupported-version click and then reused. Its listener is set again on
     * every show.
     */
    private DialogHelper.DialogBuilder updateDialog = null;

    @Override
    public int getLayoutId() {
        return com.rentaren.tools.electrician.simulation.R.layout.fragment_tab_simulation;
    }

    @Override
    public void inject() {
        // The presenter is created only when absent, so calling inject again keeps the existing
        // instance.
        if (mPresenter == null) {
            mPresenter = new SimulationPresenterImpl();
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        mPresenter.loadBanners();
        // Requests the circuit list with fixed string arguments. The answer comes back in
        // showCircuitList, which replaces the grid contents and never appends.
        mPresenter.loadCircuitList("1", "10", "2", null, null, null,"1");
    }

    @Override
    public void showCircuitList(List<CircuitListPaginatePublicBean> circuitList) {
        // A non-empty result hides the empty view and replaces the adapter data. An empty result
        // only shows the empty view and leaves whatever the adapter already held.
        if (!CollectionUtil.isEmpty(circuitList)) {
            llContainerEmpty.setVisibility(View.GONE);
            adapter.setList(circuitList);
        }else {
            llContainerEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showListError() {

    }

    @Override
    public void showBanners(List<BannerBean> bannerBeans) {
        initBanner(bannerBeans);
    }

    @Override
    public void onFavoriteSuccess(int position) {
        // Runs after the presenter's toggle succeeds and patches the cached item instead of
        // reloading the list. The position must still point at the item that was tapped.
        CircuitListPaginatePublicBean item = adapter.getItem(position);
        int isFocus = item.getIs_focus();
        int collectNum = item.getCollect_num();
        int newFocus;
        int newCollectNum;
        
        // is_focus 1 becomes 2 and collect_num goes up by one. Any other value becomes 1 and
        // collect_num goes down by one, floored at zero; for example, 2 with a count of 0 ends as
        // 1 with a count of 0, not -1.
        if (isFocus == 1) {
            // 收藏成功，收藏数加一
            newFocus = 2;
            newCollectNum = collectNum + 1;
        } else {
            // 取消收藏成功，收藏数减一
            newFocus = 1;
            newCollectNum = collectNum - 1;
            if (newCollectNum < 0) newCollectNum = 0;
        }
        
        item.setIs_focus(newFocus);
        item.setCollect_num(newCollectNum);
        // Redraws only that cell so the new state and count appear.
        adapter.notifyItemChanged(position);
    }
    
    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        banner = findViewById(com.rentaren.tools.electrician.simulation.R.id.banner);
        recyclerView = findViewById(com.rentaren.tools.electrician.simulation.R.id.recycler_view);
        llGoMores = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_go_mores);
        llDraft = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_draft);
        llWorks = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_works);
        llFollow = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_follow);
        llCollect = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_collect);
        rlLeftCard = findViewById(com.rentaren.tools.electrician.simulation.R.id.rl_left_card);
        rlRightCard = findViewById(com.rentaren.tools.electrician.simulation.R.id.rl_right_card);
        llContainerEmpty = findViewById(com.rentaren.tools.electrician.simulation.R.id.ll_container_empty);

        // Routes all seven views to onClick, which tells them apart by reference.
        setClickListeners(llGoMores, llDraft, llWorks, llFollow, llCollect, rlLeftCard, rlRightCard);
        initRecyclerView();
    }



    private void initRecyclerView() {
        // Starts with no data until showCircuitList supplies a list.
        adapter = new SimulationAdapter(null);
        // 添加需要点击的子view
        adapter.addChildClickViewIds(R.id.ll_user, R.id.ll_right);

        // Two cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        // 添加底部视图
        View footerView = LayoutInflater.from(getActivity()).inflate(com.rentaren.tools.electrician.simulation.R.layout.layout_hotlist_footer_view, null);
        View gomoreTextView = footerView.findViewById(com.rentaren.tools.electrician.simulation.R.id.tv_gomore);
        gomoreTextView.setOnClickListener(v -> onGoMoreClick(v));
        adapter.addFooterView(footerView);
        
        // 设置整个item的点击事件，跳转到详情
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        
        // 设置子项点击监听器
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private static void onGoMoreClick(View view) {
        // Only posts the event; switching tabs is left to whatever subscribes to TabEvent.
        EventBus.getDefault().post(new TabEvent(1));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the clicked circuit so its version can be checked before anything opens.
        CircuitListPaginatePublicBean circuitBean = (CircuitListPaginatePublicBean) adapter.getItem(position);
        // 判断版本，不支持则弹出提示
        if(ParseUtil.parseVersion(circuitBean.getCircuit_version())> 102) {
            // Reached when circuit_version parses to more than 102, for example 103; the detail
            // screen is not opened in that case.
            showUpdateDialog();
        }else {
            // Opens the simulation screen with the circuit id and data_source 1.
            Bundle bundle = new Bundle();
            bundle.putLong("id", circuitBean.getId());
            bundle.putInt("data_source", 1);
            startActivity(SimulationActivity.class, bundle);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ids other than ll_user and ll_right fall through without any action.
        CircuitListPaginatePublicBean circuitBean = (CircuitListPaginatePublicBean) adapter.getItem(position);
        int viewId = view.getId();

        if (viewId == R.id.ll_user) {
            // 点击作者名称，进入个人中心
            Bundle bundle = new Bundle();
            // show_type 0 opens another user's center, keyed by the circuit author's id.
            bundle.putInt("tab", 0);
            bundle.putString("user_id", circuitBean.getUser().getId());
            bundle.putInt("show_type", 0); // 他人的个人中心
            startActivity(UserCenterActivity.class, bundle);

        } else if (viewId == R.id.ll_right) {
            // A guest is sent to login and no favorite request is made.
            if (!UserPrefs.isLogin()) {
                showToast("请先登录");
                startActivity(LoginActivity.class);
            } else {
                // 点击收藏/取消收藏
                if (circuitBean.getIs_focus() == 1) {
                    // Sends "1" when is_focus is 1 and "2" otherwise. The position is passed along
                    // so onFavoriteSuccess can patch that row.
                    mPresenter.toggleFavorite(String.valueOf(circuitBean.getId()), "1", position);
                }else {
                    mPresenter.toggleFavorite(String.valueOf(circuitBean.getId()), "2", position);
                }
            }
        }
    }

    private void initBanner(List<BannerBean> banners) {
        // The banner adapter holds the list passed in, and the click listener below indexes the
        // same list.
        banner.setAdapter(new BannerImageAdapter<BannerBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // Each page loads pic_url through Glide into the holder's image, with corners
                // rounded by a radius of 30 pixels.
                Glide.with(holder.itemView)
                        .load(data.getPic_url())
                        // 圆角
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getActivity()));
        // Looks the banner up by position and branches on banner_type. Type 2 opens
        // BrowserActivity with the banner's text and jump_url, type 4 opens ComboActivity, and
        // type 21 posts TabEvent(1); any other type does nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                switch (banners.get(position).getBanner_type()) {
                    case 2:
                        BrowserActivity.start(getActivity(), banners.get(position).getText(), banners.get(position).getJump_url());
                        break;
                    case 4:
                        startActivity(ComboActivity.class);
                        break;
                    case 21:
                        EventBus.getDefault().post(new TabEvent(1));
                }
            }
        });
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // The four account entries below share one pattern: a guest gets a toast and the login
        // screen, and a logged-in user gets their own user center or follow list.
        if (v == llGoMores) {
            EventBus.getDefault().post(new TabEvent(1));

        }  else if (v == rlLeftCard) {
            // The left card opens the simulation screen with no extras. The right card adds
            // add_circuit_type 380.
            startActivity(SimulationActivity.class);
        } else if (v == rlRightCard) {
            Bundle bundle = new Bundle();
            bundle.putInt("add_circuit_type", 380);
            startActivity(SimulationActivity.class, bundle);
        } else if (v == llDraft) {
            // 草稿
            if (!UserPrefs.isLogin()) {
                showToast("请先登录");
                startActivity(LoginActivity.class);
            } else {
                // Drafts, works and collections open the same user center with show_type 1 and the
                // stored user id. They differ only in tab: 0 for drafts, 1 for works, 2 for
                // collections.
                Bundle bundle = new Bundle();
                bundle.putInt("tab", 0);
                bundle.putInt("show_type", 1);
                bundle.putString("user_id", UserPrefs.getUserId());
                startActivity(UserCenterActivity.class, bundle);
            }
        }else if (v == llWorks) {
            // 作品
            if (!UserPrefs.isLogin()) {
                showToast("请先登录");
                startActivity(LoginActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("tab", 1);
                bundle.putInt("show_type", 1);
                bundle.putString("user_id", UserPrefs.getUserId());
                startActivity(UserCenterActivity.class, bundle);
            }
        }
        else if (v == llFollow) {
            // 关注
            if (!UserPrefs.isLogin()) {
                showToast("请先登录");
                startActivity(LoginActivity.class);
            } else {
                Bundle bundle = new Bundle();
                // Follows open FollowAndFansActivity on tab 0, keyed by the stored nickname and
                // user id.
                bundle.putInt(FollowAndFansActivity.KEY_TAB, 0);
                bundle.putString(FollowAndFansActivity.KEY_NICKNAME, UserPrefs.getNickname());
                bundle.putString(FollowAndFansActivity.KEY_USER_ID, UserPrefs.getUserId()); // 自己的id
                startActivity(FollowAndFansActivity.class, bundle);
            }
        } else if (v == llCollect) {
            // 收藏
            if (!UserPrefs.isLogin()) {
                showToast("请先登录");
                startActivity(LoginActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("tab", 2);
                bundle.putInt("show_type", 1);
                bundle.putString("user_id", UserPrefs.getUserId());
                startActivity(UserCenterActivity.class, bundle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void showUpdateDialog () {
        if (updateDialog == null) {
            // Not cancelable, so only the two buttons close it.
            updateDialog = new DialogHelper.DialogBuilder(getActivity())
                    .setMessage("软件版本低！不支持展示该电路详情，请更新软件后查看！")
                    .setConfirm("立即更新")
                    .setCancel("取消")
                    .setCancelable(false);
        }
        // Confirm dismisses the dialog and then opens the app market. Cancel only dismisses.
        updateDialog
                .setListener(new DialogHelper.DialogListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        MarketUtils.openMarket(getActivity());
                    }
                })
                .show();
    }

    /**
     * 创建 Fragment 实例
     */
    public static SimulationFragment newInstance() {
        // Takes no arguments; all data is loaded later in initData.
        return new SimulationFragment();
    }
}
