/*
 * Checks the persisted user and app settings. Saving user detail derives the vip state from
 * vip_end_time compared with TimeConst.currentTime, and marks the lifetime key for the last end
 * time used. parseFunctionModule writes flags for the shown tabs and the home menu.
 * parseCommonConfig, given a protocol entry with no value, restores the default privacy link.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.bean.main.CommonListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.UserPrefs;
import constant.TimeConst;

@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

    /**
     * A fresh bean carries only the end time, so each save replaces the stored detail with just
     * that value.
     */
    private static void save(long vipEndTime) {
        UserDetailBean bean = new UserDetailBean();
        bean.setVip_end_time(vipEndTime);
        UserStore.saveUserDetail(bean);
    }

    @Test
    public void vipLastsUntilItsEndTimeAndLifetimeIsMarked() {
        // An end time equal to the current time still counts as vip and one less does not, so the
        // boundary is inclusive. The lifetime key stays 0 here.
        save(TimeConst.currentTime);
        assertTrue(UserPrefs.isVip());
        assertEquals(0, UserStore.getStore().getInt(UserStore.KEY_IS_ALL_LIFT_VIP, 0));

        save(TimeConst.currentTime - 1);
        assertFalse(UserPrefs.isVip());

        // With this end time the lifetime key reads 1.
        save(32503651200L);
        assertTrue(UserPrefs.isVip());
        assertEquals(1, UserStore.getStore().getInt(UserStore.KEY_IS_ALL_LIFT_VIP, 0));
    }

    @Test
    public void functionModuleShowsEachShownTabAndTheHomeMenu() {
        AppConfig.parseFunctionModule("{\"nav_tab\":[{\"mark\":\"tab2\",\"show\":1,\"name\":\"Plaza\"},"
                + "{\"mark\":\"tab3\",\"show\":1,\"name\":\"Shop\"}],\"home_menu\":[]}");
        assertEquals(1, AppConfig.getMmkv().getInt(AppConfig.IS_SHOW_TAB2_KEY, 0));
        assertEquals(1, AppConfig.getMmkv().getInt(AppConfig.IS_SHOW_TAB3_KEY, 0));
        // An empty home_menu array stores 0; the next parse shows that a non-empty one stores 1.
        assertEquals(0, AppConfig.getMmkv().getInt(AppConfig.IS_SHOW_HOME_MENU_KEY, -1));

        AppConfig.parseFunctionModule("{\"home_menu\":[{\"name\":\"Wiring\"}]}");
        assertEquals(1, AppConfig.getMmkv().getInt(AppConfig.IS_SHOW_HOME_MENU_KEY, 0));

        AppConfig.parseFunctionModule("{\"nav_tab\":[{\"mark\":\"tab3\",\"show\":1,\"name\":\"Shop\"}]}");
        // Reading with a default of 1 proves that parsing an empty string wrote 0 for tab3, rather
        // than leaving the key unset.
        AppConfig.parseFunctionModule("");
        assertEquals(0, AppConfig.getMmkv().getInt(AppConfig.IS_SHOW_TAB3_KEY, 1));
    }

    @Test
    public void aProtocolConfigWithNoValueFallsBackToTheDefaultLinks() {
        // A non-default value is seeded first, so the assertion proves it was overwritten.
        AppConfig.putString(AppConfig.PROTOCOL_PRIVACY_KEY, "http://127.0.0.1/files/privacy.html");
        CommonListBean protocol = new CommonListBean();
        protocol.setConfig_key(AppConfig.PROTOCOL_CONFIG_KEY);
        AppConfig.parseCommonConfig(List.of(protocol));
        assertEquals(AppConfig.DEFAULT_PROTOCOL_PRIVACY_URL, UserPrefs.getPrivacyUrl());
    }
}
