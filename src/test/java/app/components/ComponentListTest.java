/*
 * Checks the component palette. buildList(true) yields 41 entries with only the premium types
 * marked vip, and buildList(false) marks none. The LED types must map to their own icons. find
 * throws an AssertionError naming the type when it is missing, so an absent entry fails with that
 * type in the message.
 */
package app.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.bean.SelectCompBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComponentListTest {

    private static SelectCompBean find(List<SelectCompBean> list, String type) {
        for (SelectCompBean bean : list) {
            if (bean.getType().equals(type)) return bean;
        }
        throw new AssertionError(type);
    }

    @Test
    public void paletteLocksOnlyThePremiumPartsAndKeysMatchTheIcons() {
        List<SelectCompBean> locked = ComponentList.buildList(true);
        // The count is fixed, so adding or removing a palette entry means updating this number.
        assertEquals(41, locked.size());
        assertFalse(find(locked, "Lamp").isVip());
        assertTrue(find(locked, "OnOff2").isVip());
        assertTrue(find(locked, "KmNo").isVip());
        assertFalse(find(locked, "Text").isVip());
        // Passing false must clear the vip flag on every entry, premium types included; the type
        // is the failure message.
        for (SelectCompBean bean : ComponentList.buildList(false)) {
            assertFalse(bean.getType(), bean.isVip());
        }
        // Checking two colours catches icon resources swapped between entries.
        assertEquals(R.mipmap.comp_led_yellow_0, find(locked, "LedYellow").getIconRes());
        assertEquals(R.mipmap.comp_led_green_0, find(locked, "LedGreen").getIconRes());
    }
}
