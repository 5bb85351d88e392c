package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvitro.data.http.core.bean.auth.UserDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.UserPrefs;
import constant.TimeConst;

@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

    private static void save(long vipEndTime) {
        UserDetailBean bean = new UserDetailBean();
        bean.setVip_end_time(vipEndTime);
        UserStore.saveUserDetail(bean);
    }

    @Test
    public void vipLastsUntilItsEndTimeAndLifetimeIsMarked() {
        save(TimeConst.currentTime);
        assertTrue(UserPrefs.isVip());
        assertEquals(0, UserStore.getStore().getInt(UserStore.KEY_IS_ALL_LIFT_VIP, 0));

        save(TimeConst.currentTime - 1);
        assertFalse(UserPrefs.isVip());

        save(32503651200L);
        assertTrue(UserPrefs.isVip());
        assertEquals(1, UserStore.getStore().getInt(UserStore.KEY_IS_ALL_LIFT_VIP, 0));
    }
}
