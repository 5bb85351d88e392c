/*
 * Runs the VIP purchase: fetches goods, makes an order and stores its number, then after payment
 * asks the server about that order a bounded number of times. The order number lives in UserStore
 * between makeOrder and startOrderQuery, and the query count lives in orderQueries. Login,
 * finished-login and pay-success events all make the view refresh its user state.
 */
package vip;

import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.bean.my.GoodListBean;
import com.selvitro.data.http.core.bean.order.CallbackGetOrderDetailBean;
import com.selvitro.data.http.core.bean.order.GetCommentRandomBean;
import com.selvitro.data.http.core.bean.order.MakeOrderBean;
import com.selvitro.data.http.core.event.PaySuccessEvent;
import com.selvitro.data.http.core.event.auth.FinishLoginActivityEvent;
import com.selvitro.data.http.core.event.auth.LoginEvent;

import java.util.concurrent.TimeUnit;

import app.config.UserStore;
import app.mvp.BasePresenter;
import app.util.ObserverAdapter;
import app.util.RxSchedulers;

import bus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The VIP purchase presenter: the goods, the order, the order's state on the server and the user's
 * refresh. VIP comes only from the server: a paid order only leads to fetching the user's detail,
 * whose vip_end_time UserStore keeps.
 */
public class ComboPresenter extends BasePresenter<ComboContract.ComboView> {
    /** How many times an unpaid order is asked about, two seconds apart. */
    private static final int ORDER_QUERIES = 3;
    /**
     * Queries sent since the last startOrderQuery; raised on every getOrderDetail call, direct
     * ones included.
     */
    private int orderQueries;

    @Override
    public void attachView(ComboContract.ComboView view) {
        super.attachView(view);
        // All three events lead to the same view callback, on the main thread.
        addDisposable(Observable.merge(EventBus.getDefault().toObservable(LoginEvent.class),
                        EventBus.getDefault().toObservable(FinishLoginActivityEvent.class),
                        EventBus.getDefault().toObservable(PaySuccessEvent.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (this.view != null) {
                        this.view.onUserStateChanged();
                    }
                }));
    }

    public void getGoodsList() {
        addDisposable(dataManager.getGoodsList("1")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.<GoodListBean>handleResult())
                .subscribeWith(new ObserverAdapter<GoodListBean>(view) {
                    @Override
                    public void onNext(GoodListBean bean) {
                        if (view != null) {
                            view.showGoodsList(bean);
                        }
                    }
                }));
    }

    public void makeOrder(String goodsId, String payType) {
        addDisposable(dataManager.makeVipOrder(goodsId, payType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.<MakeOrderBean>handleResult())
                .subscribeWith(new ObserverAdapter<MakeOrderBean>(view, false) {
                    @Override
                    public void onNext(MakeOrderBean bean) {
                        // Stored before the view hears of the order, so startOrderQuery can read
                        // it after the pay app returns.
                        UserStore.putString(UserStore.KEY_PAY_ORDER_SN, bean.getOrder_sn());
                        if (view != null) {
                            view.onOrderMade(bean, payType);
                        }
                    }
                }));
    }

    /** The pay app reported the order paid: ask the server, which alone says so. */
    public void startOrderQuery() {
        // Resets the count, so each payment gets its own three queries.
        orderQueries = 0;
        getOrderDetail(UserStore.getStore().getString(UserStore.KEY_PAY_ORDER_SN, ""));
    }

    public void getOrderDetail(String orderSn) {
        // Counted before the request, so a failed request also uses up one of the three.
        orderQueries++;
        addDisposable(dataManager.getCallbackOrderDetail(orderSn)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.<CallbackGetOrderDetailBean>handleResult())
                .subscribeWith(new ObserverAdapter<CallbackGetOrderDetailBean>(view, false) {
                    @Override
                    public void onNext(CallbackGetOrderDetailBean bean) {
                        // Pay status 2 is the paid case; the stored order number is then cleared
                        // and the view told.
                        if (bean.getPay_status() == 2) {
                            UserStore.putString(UserStore.KEY_PAY_ORDER_SN, "");
                            if (view != null) {
                                view.onOrderDetail(bean);
                            }
                        } else if (orderQueries < ORDER_QUERIES) {
                            // Errors never reach this branch, so a failed query schedules no
                            // retry.
                            addDisposable(Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                    .subscribe(tick -> {
                                        if (view != null) {
                                            view.onOrderRetry();
                                        }
                                    }));
                        }
                    }
                }));
    }

    public void getUserDetail() {
        addDisposable(dataManager.getUserDetail()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.<UserDetailBean>handleResult())
                .subscribeWith(new ObserverAdapter<UserDetailBean>(view, false) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        // Saved before the view callbacks, so both see the stored detail.
                        UserStore.saveUserDetail(bean);
                        if (view != null) {
                            view.onUserDetailLoaded(bean);
                            view.onUserStateChanged();
                        }
                    }
                }));
    }

    /** The rating reward: a sample comment to paste in the app store, which then opens. */
    public void claimReward() {
        // The fetched content goes only to the view's copyToClipboard; nothing is stored.
        addDisposable(dataManager.getCommentRandom()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.<GetCommentRandomBean>handleResult())
                .subscribeWith(new ObserverAdapter<GetCommentRandomBean>(view, false) {
                    @Override
                    public void onNext(GetCommentRandomBean bean) {
                        if (view != null) {
                            view.copyToClipboard(bean.getContent());
                        }
                    }
                }));
    }
}
