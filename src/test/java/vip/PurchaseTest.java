/*
 * Drives the VIP purchase screen end to end against a backend started through Backend. setUp signs
 * in a phone number, taps the VIP entry on the My tab, builds the screen that tap started and
 * waits for its three goods. pay() is the shared step: it taps pay, clicks a row of the payment
 * sheet and waits until the stored order number changes. The tests check two things: every payment
 * attempt makes a new order without granting VIP, and VIP follows only once the server itself
 * reports the order paid and the user VIP.
 */
package vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.combo.ComboActivity;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.selvitro.inlandlib.umshare.ui.commom.popup.PayPopup;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import account.Backend;
import app.config.UsageRecord;
import app.config.UserStore;
import app.util.UserPrefs;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private BackendServer server;
    private ActivityController<ComboActivity> controller;
    private ComboActivity screen;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server, "13800000001");
        MainActivity main = Backend.openMyTab();
        main.findViewById(R.id.ll_vip).performClick();
        // Building from the intent MainActivity started gives the screen the extras it was opened
        // with; setup() takes it through create, start and resume so its views exist before the
        // lookups below.
        controller = Robolectric.buildActivity(ComboActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        screen = controller.get();
        RecyclerView goods = screen.findViewById(R.id.rv_combo);
        Backend.await(() -> goods.getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        // Undoes the open-app count of 2 that the second test writes before leaving the screen.
        UsageRecord.putUsageInt(UsageRecord.RECORD_OPEN_APP_NUM, 0);
        Backend.stop(server);
    }

    private static String order() {
        // Gives an empty string while no order number is stored, which pay() counts as having no
        // order yet.
        return UserStore.getStore().getString(UserStore.KEY_PAY_ORDER_SN, "");
    }

    /** Taps the pay button, then the pay sheet's row: 0 WeChat, 1 Alipay. */
    private String pay(int row) throws Exception {
        // Keeping the previous number lets the wait tell a fresh order from one left by an earlier
        // call, such as the first payment method's order before the second row is tapped.
        String before = order();
        screen.findViewById(R.id.rl_container_pay).performClick();
        // The popup is reached through the field named payPopup with setAccessible, so renaming
        // that field in ComboActivity makes this helper throw NoSuchFieldException.
        Field popup = ComboActivity.class.getDeclaredField("payPopup");
        popup.setAccessible(true);
        ((ViewGroup) ((PayPopup) popup.get(screen)).getContentView()).getChildAt(row).performClick();
        Backend.await(() -> !order().isEmpty() && !order().equals(before));
        return order();
    }

    @Test
    public void eachPayMethodMakesAnOrderThatStaysUnpaid() throws Exception {
        String weChat = pay(0);
        Thread.sleep(1000); // @SingleClick drops a second tap on the pay button within a second
        String alipay = pay(1);
        Backend.await(() -> "Alipay is not installed".equals(Backend.toast()));
        // Each pay() call waited for a number different from the one before it, so both orders
        // must exist and differ.
        assertNotEquals(weChat, alipay);
        assertFalse(UserPrefs.isVip());
    }

    @Test
    public void onlyThePaidOrderTheServerReportsMakesVip() throws Exception {
        String sn = pay(1);
        // A pay result claiming success, from either app, only leads to asking the server.
        screen.handleAlipayResult("resultStatus={9000};memo={};result={}");
        screen.onWechatPayResult(0);
        Backend.idle(7); // three queries, two seconds apart
        assertFalse(UserPrefs.isVip());
        // Leaving, a rating reward is offered; claiming it asks the server, which grants nothing.
        UsageRecord.putUsageInt(UsageRecord.RECORD_OPEN_APP_NUM, 2);
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.selvitro.data.business.base.R.id.ll_btn_go_comment)
                .performClick();
        screen.setLastActiveTime(0);
        controller.pause().resume();
        Backend.idle(2);
        assertFalse(UserPrefs.isVip());

        // The server now records the order with pay_status 2 and sets a VIP end 86400 seconds, one
        // day, after the current time in seconds; only then does the same Alipay result lead to
        // VIP.
        server.markOrderPaid(sn);
        server.setVip(UserPrefs.getUserId(), System.currentTimeMillis() / 1000 + 86400);
        screen.handleAlipayResult("resultStatus={9000};memo={};result={}");
        Backend.await(UserPrefs::isVip);
        // Once VIP is granted, the stored order number goes back to empty, which order() reports
        // as "".
        assertEquals("", order());
    }
}
