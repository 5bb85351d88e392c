/*
 * Every getter reads its store on each call, so values follow the latest writes. Nothing is cached
 * here except the device id, which is written back to AppConfig. Several methods only forward to
 * another (isLogin, getUserToken, isFreeMode, getDeviceId and more), so changing the rule in the
 * base method changes all its aliases.
 */
package app.util;

import android.provider.Settings;
import android.text.TextUtils;

import app.config.AppConfig;
import app.config.UsageRecord;
import app.config.UserStore;
import app.core.AppUtils;

/**
 * Read-only view of what UserStore (account, VIP), AppConfig (server switches, URLs, consent) and
 * UsageRecord (usage counts and grade) hold. VIP comes only from the stored server flag.
 */
public class UserPrefs {

    public static String getUserId() {
        // Absent values read as the empty string, never null.
        return UserStore.getStore().getString(UserStore.KEY_USER_ID, "");
    }

    public static String getToken() {
        return UserStore.getStore().getString(UserStore.KEY_TOKEN, "");
    }

    public static String getUserToken() {
        return getToken();
    }

    public static String getNickname() {
        return UserStore.getStore().getString(UserStore.KEY_NICKNAME, "");
    }

    public static String getAvatarUrl() {
        return UserStore.getStore().getString(UserStore.KEY_AVATAR_URL, "");
    }

    public static boolean isLoggedIn() {
        // Being logged in needs both a user id and a token; if either is empty the user counts as
        // logged out.
        return !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getToken());
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isVip() {
        // Only the stored value 1 means VIP; a missing key reads 0.
        return UserStore.getStore().getInt(UserStore.KEY_IS_VIP, 0) == 1;
    }

    public static boolean getUserFlag() {
        return isVip();
    }

    /** The free VIP for a store review was claimed (or refused by the server). */
    public static boolean hasClaimedReward() {
        // Only 2 counts as claimed; the default 0 and any other value leave the reward open.
        return UserStore.getStore().getInt(UserStore.KEY_TRY_FIVE_START, 0) == 2;
    }

    public static boolean hasFreeTrial() {
        // Example: state 0 with the praise switch at 0 gives true; state 2, or the switch at 1,
        // gives false.
        return !hasClaimedReward() && !isRewardDisabled();
    }

    public static int getFreeCanNum() {
        return UserStore.getStore().getInt(UserStore.KEY_TODAY_FREE_CAN_NUM, 0);
    }

    /** Clears the pending pay order only, so each order is queried once; the account stays. */
    public static void clear() {
        UserStore.putString(UserStore.KEY_PAY_ORDER_SN, "");
    }

    /** The device id sent as equipment_id: the stored android_id, taken from the system once. */
    public static String getEquipmentId() {
        String id = AppConfig.getMmkv().getString(AppConfig.ANDROID_ID_KEY, "");
        // Empty means the id was never stored. The system value is then read and kept, but only
        // when it is non-empty, so a failed read is tried again on the next call.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(AppUtils.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(id)) {
                AppConfig.putString(AppConfig.ANDROID_ID_KEY, id);
            }
        }
        // Settings.Secure may return null, which becomes the empty string here.
        return id == null ? "" : id;
    }

    public static String getDeviceId() {
        return getEquipmentId();
    }

    public static String getUserAgreementUrl() {
        // The stored server URL wins; until the server sends one, the built-in default is used.
        return AppConfig.getMmkv().getString(AppConfig.PROTOCOL_USER_KEY, AppConfig.DEFAULT_PROTOCOL_USER_URL);
    }

    public static String getPrivacyPolicyUrl() {
        return AppConfig.getMmkv().getString(AppConfig.PROTOCOL_PRIVACY_KEY, AppConfig.DEFAULT_PROTOCOL_PRIVACY_URL);
    }

    public static String getPrivacyUrl() {
        return getPrivacyPolicyUrl();
    }

    public static String getVipAgreementUrl() {
        return AppConfig.getMmkv().getString(AppConfig.PROTOCOL_VIP_KEY, AppConfig.DEFAULT_PROTOCOL_VIP_URL);
    }

    public static String getServiceUrl() {
        return AppConfig.getMmkv().getString(AppConfig.SERVICE_URL_KEY, "");
    }

    public static String getHelpUrl() {
        return AppConfig.getMmkv().getString(AppConfig.HELP_URL_KEY, "");
    }

    public static String getFeedbackUrl() {
        return AppConfig.getMmkv().getString(AppConfig.FEEDBACK_URL_KEY, "");
    }

    public static boolean isPrivacyAgreed() {
        return AppConfig.getMmkv().getBoolean(AppConfig.IS_AGREE_PRIVACY_KEY, false);
    }

    public static boolean isPraiseDisabled() {
        // Only 1 turns praise, and with it the review reward, off.
        return AppConfig.getMmkv().getInt(AppConfig.PRAISE_CLOSE_KEY, 0) == 1;
    }

    public static boolean isRewardDisabled() {
        return isPraiseDisabled();
    }

    /** Payment (and so the VIP offer) is on for this channel; on until the server says otherwise. */
    public static boolean isVipEnabled() {
        // The default 1 keeps payment on while the server has not answered; any stored value other
        // than 1 turns it off.
        return AppConfig.getMmkv().getInt(AppConfig.PAYMENT_MODE_KEY, 1) == 1;
    }

    /** The server turned payment off for this channel, so nothing is sold and nothing is locked. */
    public static boolean isFreeAccess() {
        return !isVipEnabled();
    }

    public static boolean isFreeMode() {
        return isFreeAccess();
    }

    public static boolean shouldHideVip() {
        return isFreeAccess();
    }

    public static boolean isRewardAdEnabled() {
        // The opposite default to payment: ads stay off (0) until the server stores 1, and splash
        // ads follow the same switch.
        return AppConfig.getMmkv().getInt(AppConfig.AD_MODE_KEY, 0) == 1;
    }

    public static boolean isSplashAdEnabled() {
        return isRewardAdEnabled();
    }

    public static boolean isAdFree() {
        return !isRewardAdEnabled();
    }

    public static boolean isSplashAdDelayed() {
        // Always false; no stored setting delays the splash ad.
        return false;
    }

    /** The usage grade (0 free, 1 unlock by reward ad, 2 VIP only). */
    public static int getUnlockLevel() {
        return UsageRecord.getGradeStatus();
    }

    public static int getOpenCount() {
        return UsageRecord.getOpenAppNum();
    }

    public static boolean isNewUser() {
        // The first launch (count 1) and a count of 0 both count as new.
        return UsageRecord.getOpenAppNum() <= 1;
    }

    /** Auto pop-up ads left today, under the same daily cap as isTodayShowAdOverLimit. */
    public static int getPopupCount() {
        // Example: 12 ads shown today leaves 18; past 30 shown the result goes below zero rather
        // than stopping at zero.
        return 30 - UsageRecord.getStore().getInt(UsageRecord.RECORD_TODAY_SHOW_AD_NUM, 0);
    }
}
