/*
 * Exercises CheckActivity's review list against SocialBackend. Its user and circuit helpers seed
 * accounts and pending circuits, and its call and names helpers query the API afterwards. One test
 * approves, features and rejects three circuits, then checks the public lists and the stored
 * rejection message. The other opens a circuit saved with circuit_version 1.0.3 and checks that a
 * dialog appears and nothing starts.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.SocialBackend.child;
import static social.SocialBackend.clickInDialog;
import static social.SocialBackend.settle;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitro.data.business.simulation.R;
import com.selvitro.data.business.simulation.mvp.check.CheckActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {
    private SocialBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new SocialBackend();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void approvesApprovesAsFeaturedAndRejectsWithTheTickedReasons() throws Exception {
        String[] alice = backend.user("alice");
        backend.circuit(alice, "甲", null);
        backend.circuit(alice, "乙", null);
        backend.circuit(alice, "丙", null);
        CheckActivity screen = Robolectric.buildActivity(CheckActivity.class).setup().get();
        settle();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The three pending circuits from alice fill the list.
        assertEquals(3, list.getAdapter().getItemCount());

        // Each action removes the reviewed row, so row 0 is always the next one. The assertions
        // below show the order: 丙 is approved, 乙 is approved as featured and 甲 is refused.
        child(list, 0, R.id.tv_ok).performClick();
        settle();
        child(list, 0, R.id.tv_ok_and_hot).performClick();
        settle();
        child(list, 0, R.id.tv_refuse).performClick();
        settle();
        // Collects the dialog's check boxes in order and ticks the second; the stored message
        // below then holds two reasons joined by a separator.
        List<View> reasons = SocialBackend.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), CheckBox.class);
        ((CheckBox) reasons.get(1)).setChecked(true);
        clickInDialog("确定");
        settle();

        // Once all rows are reviewed the list is empty and the empty placeholder is shown.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_container_empty).getVisibility());
        // The public list is newest first, and only 乙 has search_is_hot set to 1.
        assertEquals(Arrays.asList("丙", "乙"), backend.names("api/circuit/circuitListPaginatePublic"));
        assertEquals(Arrays.asList("乙"), backend.names("api/circuit/circuitListPaginatePublic", "search_is_hot", "1"));
        // In alice's own list, index 2 is the oldest circuit, 甲, which carries the rejection
        // message.
        Map rejected = (Map) ((List) backend.call(alice, "api/circuit/circuitListPaginateMy")).get(2);
        assertEquals("甲", rejected.get("circuit_name"));
        assertEquals("电路仿真错误，请修改后重新提交；电路名称错误，请修改后重新提交", rejected.get("audit_msg"));
    }

    @Test
    public void aCircuitNewerThanTheAppAsksForAnUpdateAndDoesNotOpen() throws Exception {
        String[] alice = backend.user("alice");
        // Created directly through the API with empty content and circuit_version 1.0.3.
        backend.call(alice, "api/circuit/circuitCreate", "circuit_name", "丁", "circuit_content", "{}",
                "show_type", "1", "circuit_version", "1.0.3");
        CheckActivity screen = Robolectric.buildActivity(CheckActivity.class).setup().get();
        settle();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        SocialBackend.row(list, 0).performClick();
        settle();
        // Tapping the row shows a dialog instead of starting any activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
