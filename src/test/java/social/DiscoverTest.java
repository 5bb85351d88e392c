/*
 * Robolectric tests of the discover tab and its search screens, run against a SocialBackend seeded
 * in setUp with two users and fourteen approved circuits. Each test starts the app, opens the
 * discover tab and finds the child fragment or activity under test. It then compares the circuit
 * names in that screen's RecyclerView adapter with the order the seeded data implies. Every tap is
 * followed by settle, so work queued on the main looper runs before the assertions.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static social.SocialBackend.child;
import static social.SocialBackend.settle;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.LoginActivity;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.rentaren.tools.electrician.simulation.ui.main.discover.DiscoverFragment;
import com.rentaren.tools.electrician.simulation.ui.main.discover.PlazaFragment;
import com.rentaren.tools.electrician.simulation.ui.main.discover.WinnowFragment;
import com.rentaren.tools.electrician.simulation.ui.simulation.blanksearchsimulation.BlankSearchSimulationActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.searchsimulation.SearchSimulationActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.selvitro.data.business.simulation.mvp.SimulationAdapter;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import razerdp.basepopup.BasePopupWindow;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    private SocialBackend backend;
    private String[] alice;
    private String[] bob;
    private String hot1;
    /**
     * Set by openDiscover, so a test can read the activities the main screen started.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = new SocialBackend();
        alice = backend.user("alice");
        bob = backend.user("bob");
        // hot1 is kept because bob collects it below, which gives it the only nonzero collect
        // count among the fourteen circuits.
        hot1 = backend.circuit(alice, "热灯1", "1");
        backend.circuit(bob, "热灯2", "1");
        backend.circuit(alice, "热3", "1");
        // These are eleven circuits named 广1 to 广11, created oldest first. Even i goes to alice
        // (广2, 广4 … 广10) and odd i to bob, which the author search below expects.
        for (int i = 1; i <= 11; i++) {
            backend.circuit(i % 2 == 0 ? alice : bob, "广" + i, "2");
        }
        // bob collects hot1, so the featured list and the sorted plaza both put it ahead of the
        // others.
        backend.call(bob, "api/circuit/focusCircuit", "focus_circuit_id", hot1, "operation_type", "1");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Taps the discover tab, settles, and returns the DiscoverFragment found among the main
     * activity's fragments. It fails with an AssertionError if there is none.
     */
    private DiscoverFragment openDiscover() throws Exception {
        main = SocialBackend.startApp();
        main.findViewById(R.id.ll_tab_discover).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverFragment) return (DiscoverFragment) f;
        }
        throw new AssertionError("no discover tab");
    }

    /**
     * Returns the first child fragment of discover that is an instance of type. Only fragments
     * already added to the child manager are seen.
     */
    private static <T extends Fragment> T tab(DiscoverFragment discover, Class<T> type) {
        for (Fragment f : discover.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type);
    }

    /**
     * Finds recycler_view in a fragment's view or in an activity. Any other kind of screen fails
     * the cast.
     */
    private static RecyclerView list(Object screen) {
        return screen instanceof Fragment ? ((Fragment) screen).getView().findViewById(R.id.recycler_view)
                : ((android.app.Activity) screen).findViewById(R.id.recycler_view);
    }

    /**
     * Circuit names in adapter order. The list's adapter must be a SimulationAdapter.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (CircuitListPaginatePublicBean bean : ((SimulationAdapter) list.getAdapter()).getData()) {
            names.add(bean.getCircuit_name());
        }
        return names;
    }

    /** The pull-up of a list: its load-more listener runs. */
    private static void pullUp(SmartRefreshLayout layout) throws Exception {
        // The listener is read from SmartRefreshLayout's private field and called directly, which
        // skips the drag gesture. settle then lets the next page's response reach the list.
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
        settle();
    }

    /**
     * Taps a row of the popup held in the owner's field of that name. getDeclaredField only finds
     * fields declared on the owner's own runtime class, not on its superclasses.
     */
    private static void pick(Object popupOwner, String field, int row) throws Exception {
        java.lang.reflect.Field f = popupOwner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        BasePopupWindow popup = (BasePopupWindow) f.get(popupOwner);
        SocialBackend.row(popup.getContentView().findViewById(R.id.recycler_view), row).performClick();
        settle();
    }

    @Test
    public void featuredAndPlazaListsAreSortedAndPaged() throws Exception {
        DiscoverFragment discover = openDiscover();
        // Only the three circuits audited with hot "1" appear. hot1 comes first as the one with a
        // collect, then 热3 before 热灯2, the newer first.
        RecyclerView featured = list(tab(discover, WinnowFragment.class));
        assertEquals(Arrays.asList("热灯1", "热3", "热灯2"), names(featured));

        PlazaFragment plazaTab = tab(discover, PlazaFragment.class);
        RecyclerView plaza = list(plazaTab);
        // The plaza holds all fourteen approved circuits, newest first, 10 per page. 广11 is the
        // newest; after one pull-up the remaining four arrive, ending with 热灯1, the oldest.
        assertEquals(10, names(plaza).size());
        assertEquals("广11", names(plaza).get(0));
        pullUp(plazaTab.getView().findViewById(R.id.smart_refresh_layout));
        assertEquals(14, names(plaza).size());
        assertEquals("热灯1", names(plaza).get(13));

        ((ViewPager) discover.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // With the pager on the plaza tab (index 1), the sort control opens sortPopup. Its third
        // row reorders the list so the collected 热灯1 leads, and the list reloads to a single page
        // of 10.
        discover.getView().findViewById(R.id.ll_sort).performClick();
        settle();
        pick(discover, "sortPopup", 2);
        assertEquals("热灯1", names(plaza).get(0));
        assertEquals(10, names(plaza).size());
    }

    @Test
    public void collectsAndUncollectsFromAList() throws Exception {
        // Row 1 of the featured list is 热3, alice's own circuit. Tapping its collect area while
        // signed out starts LoginActivity.
        RecyclerView featured = list(tab(openDiscover(), WinnowFragment.class));
        child(featured, 1, R.id.ll_right).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After signing in, the app is started again and the adapter is taken from that new
        // screen.
        SocialBackend.signIn(alice);
        featured = list(tab(openDiscover(), WinnowFragment.class));
        SimulationAdapter adapter = (SimulationAdapter) featured.getAdapter();
        child(featured, 1, R.id.ll_right).performClick();
        settle();
        // After the tap, is_focus 2 goes with the circuit appearing in alice's collection list and
        // collect_num rising from 0 to 1. The second tap returns both to 1 and 0.
        assertEquals(2, adapter.getItem(1).getIs_focus());
        assertEquals(1, adapter.getItem(1).getCollect_num());
        // Checked on the backend directly, so the adapter's counters and the stored collection
        // must agree.
        assertEquals(Arrays.asList("热3"), backend.names("api/circuit/circuitCollectListPaginatePublic", "query_user_id", alice[0]));
        child(featured, 1, R.id.ll_right).performClick();
        settle();
        assertEquals(1, adapter.getItem(1).getIs_focus());
        assertEquals(0, adapter.getItem(1).getCollect_num());
        assertEquals(Arrays.asList(), backend.names("api/circuit/circuitCollectListPaginatePublic", "query_user_id", alice[0]));
    }

    @Test
    public void searchesByCircuitNameAndByAuthor() throws Exception {
        DiscoverFragment discover = openDiscover();
        // The search box only starts BlankSearchSimulationActivity; the test then builds that
        // activity itself from the recorded intent.
        discover.getView().findViewById(R.id.ll_search_input).performClick();
        Intent next = shadowOf(discover.getActivity()).getNextStartedActivity();
        assertEquals(BlankSearchSimulationActivity.class.getName(), next.getComponent().getClassName());
        BlankSearchSimulationActivity blank = Robolectric.buildActivity(BlankSearchSimulationActivity.class, next).setup().get();
        ((EditText) blank.findViewById(R.id.ed_input_more)).setText("灯");
        blank.findViewById(R.id.tv_search_more).performClick();
        settle();
        // A name search for 灯 matches 热灯1 and 热灯2 but not 热3.
        assertEquals(Arrays.asList("热灯1", "热灯2"), names(list(blank)));

        // Built directly without an intent. Before any query it shows one page of 10.
        SearchSimulationActivity search = Robolectric.buildActivity(SearchSimulationActivity.class).setup().get();
        settle();
        assertEquals(10, names(list(search)).size());
        search.findViewById(R.id.ll_select_search_type).performClick();
        settle();
        // Row 1 of typePopup switches the search to authors. "alice" then returns all seven of her
        // circuits: her two featured ones in featured order, then her plaza ones newest first.
        pick(search, "typePopup", 1);
        ((EditText) search.findViewById(R.id.ed_input_more)).setText("alice");
        search.findViewById(R.id.tv_search_more).performClick();
        settle();
        assertEquals(Arrays.asList("热灯1", "热3", "广10", "广8", "广6", "广4", "广2"), names(list(search)));
    }
}
