/*
 * Lists the purchase screen's callbacks: goods, orders, the server's order state, the user's
 * detail and the clipboard copy.
 */
package vip;

import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.bean.my.GoodListBean;
import com.selvitro.data.http.core.bean.order.CallbackGetOrderDetailBean;
import com.selvitro.data.http.core.bean.order.MakeOrderBean;
import com.selvitro.data.http.core.bean.other.PurchaseHistoryBean;

import java.util.List;

import view.BaseView;

/**
 * The VIP purchase screen and its presenter.
 */
public interface ComboContract {

    interface ComboView extends BaseView {
        /**
         * Receives the sample comment fetched by claimReward.
         */
        void copyToClipboard(String info);

        void onUserDetailLoaded(UserDetailBean data);

        void showGoodsList(GoodListBean goodsListBean);

        void onGoodsDetail(GoodListBean goodsListBean);

        /**
         * ComboPresenter calls this on a login, finished-login or pay-success event, and after
         * refreshing the user's detail.
         */
        void onUserStateChanged();

        void onWechatPayResult(int code);

        /** The order is not paid yet: ask again. */
        void onOrderRetry();

        void onPurchaseHistory(List<PurchaseHistoryBean> data);

        /**
         * payType comes back exactly as it was given to makeOrder.
         */
        void onOrderMade(MakeOrderBean data, String payType);

        /** The server reports the order paid. */
        void onOrderDetail(CallbackGetOrderDetailBean data);
    }
}
