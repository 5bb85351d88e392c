/*
 * Stores the signed-in user's profile, token and VIP state in an MMKV store separate from the
 * usage counters. saveUserDetail and saveVipState both derive the VIP and lifetime-VIP flags from
 * the VIP end time compared with TimeConst.currentTime. logout blanks the identity and VIP keys,
 * then posts a LogoutEvent on the event bus.
 */
package app.config;

import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.bean.other.AddUserAppNumBean;
import com.selvitro.data.http.core.event.auth.LogoutEvent;
import com.tencent.mmkv.MMKV;

import constant.TimeConst;
import bus.EventBus;

/**
 * 用户相关操作的存储
 */
public class UserStore {

    //头像url
    public static final String KEY_AVATAR_URL = "iocn_url";
    //当前用户昵称
    public static final String KEY_NICKNAME = "nickname";
    //当前用户的token
    public static final String KEY_TOKEN = "token";
    //当前用户的id
    public static final String KEY_USER_ID = "user_id";
    //当前用户id(面向用户展示时的id)
    public static final String KEY_USER_ID_SHOW = "user_id_show";
    // 当前用户是不是vip
    public static final String KEY_IS_VIP = "is_vip";
      //当前用户是不是永久vip
    public static final String KEY_IS_ALL_LIFT_VIP = "is_all_lift_vip";

    public static final String KEY_TRY_FIVE_START = "try_five_start";
    //用户VIP到期时间戳(秒)
    public static final String KEY_VIP_END_TIME = "vip_end_time";


    //最近登录类型
    public static final String KEY_LAST_LOGIN_TYPE = "last_login_type";
    //服务端记录的登录类型
    public static final String KEY_LOGIN_TYPE = "login_type";
    //当日免费体验次数剩余
    public static final String KEY_TODAY_FREE_CAN_NUM = "today_free_can_num";
    //当日免费体验次数总计
    public static final String KEY_TODAY_FREE_TOTAL_NUM = "today_free_total_num";

    //支付订单ID
    public static final String KEY_PAY_ORDER_SN = "pay_order_sn";

    /**
     * 退出登录
     */
    public static void logout() {
        // Blanks the avatar, nickname, VIP, ids, token and order keys. It leaves the last login
        // type, login type, free-use counts and KEY_TRY_FIVE_START as they are.
        UserStore.putString(KEY_AVATAR_URL, "");
        UserStore.putString(KEY_NICKNAME, "");
        UserStore.putLong(KEY_VIP_END_TIME, 0L);
        UserStore.putInt(KEY_IS_VIP, 0);
        UserStore.putInt(KEY_IS_ALL_LIFT_VIP, 0);
        UserStore.putString(KEY_USER_ID, "");
        UserStore.putString(KEY_USER_ID_SHOW, "");
        UserStore.putString(KEY_TOKEN, "");
        UserStore.putString(KEY_PAY_ORDER_SN, "");
        // Posted only after the keys are cleared, so subscribers that read this store already see
        // the logged-out values.
        EventBus.getDefault().post(new LogoutEvent());
    }

    public static MMKV store;
    public static final String STORE_NAME = "mmkv_about_user";

    /**
     * Opens the store lazily on first use; its name differs from UsageRecord's, so logout leaves
     * the usage counters untouched.
     */
    public static MMKV getStore() {
        if (store == null) {
            store = MMKV.mmkvWithID(STORE_NAME);
        }
        return store;
    }

    public static void putFloat(String key, Float value) {
        getStore().encode(key, value);
    }

    public static void putInt(String key, Integer value) {
        getStore().encode(key, value);
    }

    public static void putLong(String key, Long value) {
        getStore().encode(key, value);
    }

    public static void putString(String key, String value) {
        getStore().encode(key, value);
    }

    public static void saveUserDetail(UserDetailBean data) {
        putString(UserStore.KEY_AVATAR_URL, data.getAvatar_url());
        putString(UserStore.KEY_NICKNAME, data.getNickname());
        putLong(UserStore.KEY_VIP_END_TIME, data.getVip_end_time());
        // The user is VIP while the end time is not before TimeConst.currentTime; a difference of
        // exactly 0 still counts as VIP.
        if ((data.getVip_end_time() - TimeConst.currentTime) >= 0) {
            putInt(UserStore.KEY_IS_VIP, 1);
            // An end time at or above this fixed cutoff is stored as lifetime VIP; any earlier
            // future end time is stored as ordinary VIP.
            if (data.getVip_end_time() >= 32503651200L) {
                //vip到期时间是永久vip
                putInt(UserStore.KEY_IS_ALL_LIFT_VIP, 1);
            } else {
                putInt(UserStore.KEY_IS_ALL_LIFT_VIP, 0);
            }
        } else {
            // This branch writes only KEY_IS_VIP, so KEY_IS_ALL_LIFT_VIP keeps whatever value it
            // held before.
            putInt(UserStore.KEY_IS_VIP, 0);
        }
    }

    /**
     * Applies the same VIP rule as saveUserDetail but writes only the VIP keys, leaving the avatar
     * and nickname unchanged.
     */
    public static void saveVipState(AddUserAppNumBean data) {
        putLong(UserStore.KEY_VIP_END_TIME, data.getVip_end_time());
        if ((data.getVip_end_time() - TimeConst.currentTime) >= 0) {
            putInt(UserStore.KEY_IS_VIP, 1);
            if (data.getVip_end_time() >= 32503651200L) {
                // 1:永久会员 0:普通会员
                putInt(UserStore.KEY_IS_ALL_LIFT_VIP, 1);
            } else {
                putInt(UserStore.KEY_IS_ALL_LIFT_VIP, 0);
            }
        } else {
            //不是vip
            putInt(UserStore.KEY_IS_VIP, 0);
        }
    }
}
