/*
 * Shows the membership purchase screen: the user's avatar, nickname and VIP status, a three-column
 * grid of priced plans with one selected, and a grid of privileges. A plan is chosen through
 * selectGoods. The pay bar opens a popup that orders the selected goods with pay type "1" for
 * WeChat or "2" for Alipay, and the returned order string goes to the matching payment SDK. A
 * successful payment starts an order query, order details lead to reloading user details, and
 * onUserStateChanged redraws the header. Leaving may first show a reward dialog instead of
 * closing.
 */
package com.rentaren.tools.electrician.simulation.ui.combo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.LoginActivity;
import com.selvitro.data.business.base.base.SnBaseActivity;
import com.selvitro.data.business.base.mvp.webview.BrowserActivity;
import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.bean.my.GoodListBean;
import com.selvitro.data.http.core.bean.order.CallbackGetOrderDetailBean;
import com.selvitro.data.http.core.bean.order.MakeOrderBean;
import com.selvitro.data.http.core.bean.other.PurchaseHistoryBean;
import com.selvitro.data.http.core.event.auth.UpdataUserInfoEvent;
import com.selvitro.inlandlib.umshare.ui.commom.popup.PayPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.share.MarketUtils;
import app.util.DateUtil;

import app.config.UserStore;

import app.dialog.VipGuideDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.aspect.SingleClick;

import app.util.ObserverAdapter;
import app.util.RxSchedulers;
import app.util.UserPrefs;

import vip.ComboContract;
import vip.ComboPresenter;

import pay.PayResult;

import bus.EventBus;

public class ComboActivity extends SnBaseActivity<ComboPresenter>  implements ComboContract.ComboView{

    /**
     * Read both as a boolean intent extra and as a query parameter of the intent's data URI; when
     * true, the screen closes itself once the user becomes VIP.
     */
    public static final String KEY_IS_BACK = "is_back";
    private RelativeLayout topBar;
    private ImageView navBackView;
    private TextView topSloganView;
    private LinearLayout userInfoLayout;
    private ImageView headerImage;
    private TextView nicknameView;
    private ImageView vipImage;
    private TextView dateView;
    private LinearLayout comboLayout;
    private RecyclerView comboRecycler;
    private TextView privilegeTitleView;
    private TextView vipAgreementView;
    private RecyclerView privilegeRecycler;
    private RelativeLayout payContainer;
    private TextView submitButton;
    private TextView submitPriceView;

    private ComboAdapter comboAdapter;
    private PrivilegeAdapter privilegeAdapter;
    private boolean isBackMode = false;
    /**
     * Index into goodsList of the highlighted plan; it starts at 0 to match the selectGoods(0)
     * call made after the list loads.
     */
    private int selectedIndex = 0;
    private List<GoodListBean.GoodsPriceArrayBean> goodsList = new ArrayList<>();
    private List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> privilegeList = new ArrayList<>();
    /**
     * Goods id of the selected plan, passed to makeOrder; it stays null until a non-empty list has
     * loaded.
     */
    private String selectedGoodsId;
    /**
     * Order number of the most recent order, kept for onOrderRetry.
     */
    private String orderSn;
    private PayPopup payPopup;
    private VipGuideDialog claimDialog;

    /**
     * Closes directly for free-mode users, VIP users, users who already claimed the reward or have
     * it disabled, and users with fewer than two opens; only the remaining case shows the claim
     * dialog. For example, a non-VIP user who has not claimed and has an open count of 3 sees the
     * dialog.
     */
    private void handleExit() {
        if (UserPrefs.isFreeMode() || UserPrefs.isVip() ) {
            finish();
        } else {
            if (UserPrefs.hasClaimedReward() || UserPrefs.isRewardDisabled()) {
                finish();
            } else if (UserPrefs.getOpenCount() >= 2) {
                showClaimDialog();
            } else {
                finish();
            }
        }
    }

    /**
     * Reads the flag from the extras, then from the data URI. A URI overrides the extra, and a URI
     * without the is_back parameter passes null to parseBoolean, which yields false.
     */
    private void parseIntentArgs() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.isBackMode = extras.getBoolean(KEY_IS_BACK, false);
        }

        Uri uri = getIntent().getData();
        if (uri != null) {
            String value = uri.getQueryParameter(KEY_IS_BACK);
            try {
                isBackMode = Boolean.parseBoolean(value);
            } catch (Exception e) {
                isBackMode = false;
            }
        }
    }

    private void initRecyclerViews() {
        this.comboAdapter = new ComboAdapter(goodsList);
        this.comboRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        this.comboRecycler.setAdapter(comboAdapter);
        // Clicks go through onComboItemClick, which ignores the position that is already selected.
        this.comboAdapter.setOnItemClickListener((adapter, view, position) -> onComboItemClick(adapter, view, position));

        this.privilegeAdapter = new PrivilegeAdapter(privilegeList);
        this.privilegeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        this.privilegeRecycler.setAdapter(privilegeAdapter);
    }

    private void onComboItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == this.selectedIndex) return;
        selectGoods(position);
    }

    /**
     * Marks only the item at position as selected and clears the rest, refreshes the grid and
     * stores that item's goods id. selectedIndex is updated even when the list is empty; in that
     * case no id is stored.
     */
    public void selectGoods(int position) {
        this.selectedIndex = position;
        if (this.goodsList == null || this.goodsList.size() <= 0) return;

        for (int i = 0; i < this.goodsList.size(); i++) {
            if (position == i) {
                this.goodsList.get(i).setSelec(true);
            } else {
                this.goodsList.get(i).setSelec(false);
            }
        }

        // setList redraws every cell, so the previous selection loses its highlight.
        this.comboAdapter.setList(this.goodsList);
        GoodListBean.GoodsPriceArrayBean selected = this.goodsList.get(position);
        this.selectedGoodsId = selected.getGoods_id();
    }

    private void showClaimDialog() {
        // The dialog is built once and reused, but its listener is set again on every show.
        if (claimDialog == null)
            claimDialog = new VipGuideDialog(mActivity);

        this.claimDialog.setOnDialogClickListener(new VipGuideDialog.VipGuideListener() {
            @Override
            public void onClose() {
                ComboActivity.this.claimDialog.dismiss();
                finish();
            }

            @Override
            public void onGoComment() {
                ComboActivity.this.claimDialog.dismiss();
                // Claiming needs a login; without one the user is sent to LoginActivity and this
                // screen stays open.
                if (UserPrefs.isLoggedIn()) {
                    ComboActivity.this.presenter.claimReward();
                    setNeedRefresh(true);
                    setLastActiveTime(System.currentTimeMillis());
                } else {
                    showToast("当前未登录，必须登录才能领取哦~");
                    startActivity(LoginActivity.class);
                }
            }
        });

        claimDialog.show();
    }

    @Override
    public void initData2() {
        // initData calls presenter.getGoodsList without a null check, so the presenter must exist
        // before that runs.
        if (presenter == null) presenter = new ComboPresenter();
    }

    @Override
    public void copyToClipboard(String info) {
        // Both branches open the app market; non-empty info is first put on the clipboard as plain
        // text with an empty label.
        if (TextUtils.isEmpty(info)) {
            MarketUtils.openMarket(mActivity);
        } else {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", info);
            cmb.setPrimaryClip(clip);
            MarketUtils.openMarket(mActivity);
        }
    }

    @Override
    public void onUserDetailLoaded(UserDetailBean data) {
        // Only broadcasts UpdataUserInfoEvent; the loaded data itself is not used here.
        EventBus.getDefault().post(new UpdataUserInfoEvent());
    }

    @Override
    public void showGoodsList(GoodListBean goodsListBean) {
        // The bean's lists replace the fields without being copied, so later selectGoods calls
        // change the selection flags on the bean's own list.
        goodsList = goodsListBean.getGoods_price_array();
        comboAdapter.setList(goodsList);
        privilegeList = goodsListBean.getGoods_describe_array().getDescribe_array();
        privilegeAdapter.setList(privilegeList);

        // Selects the first plan so a goods id is ready before the pay bar is tapped. An empty
        // list is harmless here because selectGoods returns before reading it.
        selectGoods(0);
    }


    @Override
    public void onGoodsDetail(GoodListBean goodsListBean) {

    }

    @Override
    public void onUserStateChanged() {
        refreshUserInfo();
        // In back mode, reaching VIP closes the screen after the header has been refreshed.
        if (isBackMode && UserPrefs.isVip()) {
           finish();
        }
    }

    @Override
    public void initData() {
        // refreshUserInfo writes to the views found in initView, so initView must have run first.
        parseIntentArgs();
        refreshUserInfo();
        presenter.getGoodsList();
    }

    @Override
    public void initView() {

        topBar = findViewById(R.id.rl_topBar);
        navBackView = findViewById(R.id.iv_nav_back);
        topSloganView = findViewById(R.id.tv_top_slogan);
        userInfoLayout = findViewById(R.id.ll_userinfo);
        headerImage = findViewById(R.id.iv_header);
        nicknameView = findViewById(R.id.tv_nilkname);
        vipImage = findViewById(R.id.iv_vip);
        dateView = findViewById(R.id.tv_date);

        comboLayout = findViewById(R.id.ll_combo);
        privilegeTitleView = findViewById(R.id.tv_privilege_title);
        vipAgreementView = findViewById(R.id.tv_vip_agreement);
        comboRecycler = findViewById(R.id.rv_combo);
        privilegeRecycler = findViewById(R.id.rv_privilege);

        payContainer = findViewById(R.id.rl_container_pay);
        submitButton = findViewById(R.id.tv_btn_submit);
        submitPriceView = findViewById(R.id.tv_submit_price);

        // All four views route to onClick, which tells them apart by identity.
        setClickListeners(navBackView, userInfoLayout, payContainer, vipAgreementView);
        initRecyclerViews();
    }

    private void refreshUserInfo() {
        // The avatar is loaded for guests too, and a failed load falls back to def_header.
        Glide.with(this)
                .load(UserPrefs.getAvatarUrl())
                .error(R.mipmap.def_header)
                .circleCrop()
                .into(headerImage);

        if (UserPrefs.isLoggedIn()) {
            nicknameView.setText(UserPrefs.getNickname());
            dateView.setVisibility(View.VISIBLE);
            if (UserPrefs.isVip()) {
                topSloganView.setText("尊贵会员");
                vipImage.setVisibility(View.VISIBLE);
                submitButton.setText("立即续费");
                // A stored is_all_lift_vip of 1 shows a permanent membership; any other value
                // shows the end date.
                if (UserStore.getStore().getInt("is_all_lift_vip", 0) == 1) {
                    dateView.setText("会员有效期至永久");
                } else {
                    // vip_end_time is stored in seconds. Multiplying by 1000L converts it to
                    // milliseconds in long arithmetic, because an int product would overflow:
                    // 2,000,000,000 s times 1000 is far past the int maximum of 2,147,483,647.
                    dateView.setText(DateUtil.formatDate(UserStore.getStore().getInt("vip_end_time", 0) * 1000L) + "到期，购买后有效期将顺延");
                }
            } else {
                submitButton.setText("立即开通");
                vipImage.setVisibility(View.GONE);
                dateView.setText("未获得会员");
            }
        } else {
            nicknameView.setText("游客模式");
            dateView.setText("点击登录 >");
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_combo;
    }

    @Override
    public void onBackPressed() {
        // Back presses get the same reward-dialog check as the navigation arrow.
        handleExit();
    }

    /**
     * Parses the order string as key=value pairs joined by "&", for example "appid=x&sign=y". A
     * pair with no "=" throws when index 1 is read. Only the first "=" splits, so values such as
     * package=Sign=WXPay keep theirs.
     */
    private void payByWechat(String info) {
        String[] kvs = info.split("&");
        Map<String, String> infoMap = new HashMap<>();

        for (int i = 0; i < kvs.length; i++) {
            String key = kvs[i].split("=")[0];
            // A pair with an empty key, as produced by "&&" or a leading "&", is skipped before
            // index 1 is read.
            if (!TextUtils.isEmpty(key)) infoMap.put(key, kvs[i].split("=", 2)[1]);
        }

        // Nothing is sent when no pair had a key; fields missing from a non-empty map reach PayReq
        // as null.
        if (infoMap.size() > 0) {
            // The API instance is created with the appid taken from the order string itself.
            IWXAPI api = WXAPIFactory.createWXAPI(ComboActivity.this, infoMap.get("appid"));
            PayReq request = new PayReq();
            request.appId = infoMap.get("appid");
            request.partnerId = infoMap.get("partnerid");
            request.prepayId = infoMap.get("prepayid");
            request.packageValue = infoMap.get("package");
            request.nonceStr = infoMap.get("noncestr");
            request.timeStamp = infoMap.get("timestamp");
            request.sign = infoMap.get("sign");
            api.sendReq(request);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == navBackView) {
            handleExit();
        } else if (v == payContainer) {
            // Pays for the plan selected last, which is null if no goods list has loaded yet.
            showPayPopup(selectedGoodsId);
        } else if (v == userInfoLayout) {
            // Tapping the user area acts only for guests.
            if (!UserPrefs.isLoggedIn()) {
                startActivity(LoginActivity.class);
            }
        } else if (v == vipAgreementView) {
            BrowserActivity.start(getActivity(), "会员服务协议", UserPrefs.getVipAgreementUrl());
        }
    }

    private void showPayPopup(String goodsId) {
        // The popup is created and placed at the bottom once. Its listener is replaced on every
        // show, so the callbacks capture the current goodsId.
        if (payPopup == null) {
            payPopup = new PayPopup(mActivity);
            payPopup.setPopupGravity(Gravity.BOTTOM);
        }
        payPopup.setOnPayClickListener(new PayPopup.PayClickListener() {
            @Override
            public void onWechatPay() {
                // Pay type "1" takes the WeChat route in onOrderMade and "2" takes the Alipay
                // route.
                presenter.makeOrder(goodsId, "1");
            }

            @Override
            public void onAlipay() {
                presenter.makeOrder(goodsId, "2");
            }
        });
        payPopup.showPopupWindow();
    }

    @Override
    public void onWechatPayResult(int code) {
        // Code 0 is WeChat's success code; any other result leaves the order unqueried.
        if (code == 0) {
            presenter.startOrderQuery();
        }
    }

    @Override
    public void onOrderRetry() {
        // Retries with the order number saved by the last onOrderMade; it is null if no order was
        // made.
        presenter.getOrderDetail(orderSn);
    }

    @Override
    public void onPurchaseHistory(List<PurchaseHistoryBean> data) {

    }

    @Override
    public void onOrderMade(MakeOrderBean data, String payType) {
        // The order number is stored before paying so onOrderRetry can look the order up
        // afterwards.
        orderSn = data.getOrder_sn();
        // The url field holds either the WeChat key=value string or the Alipay order info, chosen
        // by payType; any other type is ignored.
        if (payType.equals("1")) {
            payByWechat(data.getUrl());
        } else if (payType.equals("2")) {
            startAlipayPayment(data.getUrl());
        }
    }



    /**
     * PayTask.pay blocks until the Alipay flow ends and returns its raw result string; true asks
     * the SDK to show its loading indicator.
     */
    private String payByAlipay(String orderInfo) throws Exception {
        PayTask alipay = new PayTask(mActivity);
        return alipay.pay(orderInfo, true);
    }

    public void startAlipayPayment(String rawInfo) {
        // The blocking call runs inside map, so the schedulers from RxSchedulers decide its
        // thread. The subscription is registered with the presenter.
        presenter.addDisposable(Observable.just(rawInfo)
                .map(this::payByAlipay)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ObserverAdapter<String>(null) {
                    @Override
                    public void onNext(String s) {
                        ComboActivity.this.handleAlipayResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception thrown by PayTask ends here as a failure toast.
                        super.onError(e);
                        showToast("支付失败");
                    }
                }));
    }

    public void handleAlipayResult(String s) {
        // Only status 9000 starts the order query, as WeChat code 0 does; statuses not listed
        // below are ignored without a message.
        PayResult alipayResult = new PayResult(s);
        String status = alipayResult.getResultStatus();
        if (status.equals("9000")) {
            this.presenter.startOrderQuery();
        } else if (status.equals("4000")) {
            showToast(getString(com.selvitro.data.business.base.R.string.toast_no_alipay_m_business));
        } else if (status.equals("4001")) {
            showToast(getString(com.selvitro.data.business.base.R.string.toast_alipay_erro_m_business));
        } else if (status.equals("6001")) {
            // no message for this status
        } else if (status.equals("6002")) {
            showToast(getString(com.selvitro.data.business.base.R.string.toast_network_m_business));
        }
    }

    @Override
    public void onOrderDetail(CallbackGetOrderDetailBean data) {
        // A fetched order reloads the user details, and their arrival posts UpdataUserInfoEvent in
        // onUserDetailLoaded.
        presenter.getUserDetail();
    }
}
