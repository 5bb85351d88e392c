/*
 * Robolectric tests of the user-centre screens against a SocialBackend seeded in setUp: alice has
 * two approved works and bob one, alice has collected bob's, and bob follows alice. Pages are
 * reached through the main screen's entries or the plaza's author link, or built straight from an
 * intent. Each tab's list is checked by reading its BaseQuickAdapter data after settle. Draft
 * tests also use the local DataSaver directly. Calls to the backend check that taps changed the
 * server's state, not just the adapter.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.SocialBackend.child;
import static social.SocialBackend.clickInDialog;
import static social.SocialBackend.row;
import static social.SocialBackend.settle;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;
import com.rentaren.tools.electrician.simulation.ui.main.discover.DiscoverFragment;
import com.rentaren.tools.electrician.simulation.ui.main.discover.PlazaFragment;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.UserCenterActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.commoncloud.CommonCloudFragment;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.followfans.FansFragment;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.followfans.FollowAndFansActivity;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.localdata.LocalDataFragment;
import com.rentaren.tools.electrician.simulation.ui.simulation.usercenter.myworks.MyWorksFragment;
import com.selvitro.data.business.simulation.mvp.simulation.SimulationActivity;
import com.selvitro.data.http.core.bean.simulation.CircuitListPaginateMyBean;
import com.selvitro.data.http.core.bean.simulation.focusfans.GetUserFocusAndFansListPaginateBean;
import com.selvitro.data.http.core.event.simulation.LocalDataChangeEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.entity.ListItem;
import app.simulation.data.DataSaver;
import bus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    private SocialBackend backend;
    private String[] alice;
    private String[] bob;
    private String[] carol;
    private String bobsCircuit;

    @Before
    public void setUp() throws Exception {
        backend = new SocialBackend();
        alice = backend.user("alice");
        bob = backend.user("bob");
        carol = backend.user("carol");
        // Created in this order so that the plaza, newest first, starts with alice's 电机, which
        // authorsPage relies on.
        bobsCircuit = backend.circuit(bob, "插座", "2");
        backend.circuit(alice, "开关", "2");
        backend.circuit(alice, "电机", "1");
        // alice collects bob's 插座 and bob follows alice, which gives alice one fan and one
        // collection.
        backend.call(alice, "api/circuit/focusCircuit", "focus_circuit_id", bobsCircuit, "operation_type", "1");
        backend.call(bob, "api/user/focusUser", "focus_user_id", alice[0], "operation_type", "1");
        // alice's local drafts are deleted so that draft lists and counts hold only what each test
        // saves.
        for (ListItem draft : DataSaver.findSavesByUserId(alice[0])) {
            DataSaver.deleteSaveById(draft.getId());
        }
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** One's own page, from the wiring tab's entry with this id. */
    private static UserCenterActivity ownPage(int entry) throws Exception {
        // Starts the app and opens UserCenterActivity from the main screen's view with id entry;
        // tests pass the draft, works or collect entry.
        MainActivity main = SocialBackend.startApp();
        return SocialBackend.open(main, main.findViewById(entry), UserCenterActivity.class);
    }

    /** A circuit's author's page, from the tap on the author of the plaza's first circuit. */
    private static UserCenterActivity authorsPage() throws Exception {
        // The plaza's row 0 is its newest circuit, alice's 电机, so the author tapped is alice.
        MainActivity main = SocialBackend.startApp();
        main.findViewById(R.id.ll_tab_discover).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the child fragments of an added DiscoverFragment are searched; every other
            // fragment contributes an empty list.
            for (Fragment tab : f.isAdded() && f instanceof DiscoverFragment ? f.getChildFragmentManager().getFragments()
                    : new ArrayList<Fragment>()) {
                if (tab instanceof PlazaFragment) {
                    RecyclerView plaza = tab.getView().findViewById(R.id.recycler_view);
                    return SocialBackend.open(main, child(plaza, 0, R.id.ll_user), UserCenterActivity.class);
                }
            }
        }
        throw new AssertionError("no plaza");
    }

    /** The list of the page's tab at index, the pager moved there first. */
    private static RecyclerView tab(UserCenterActivity page, int index, Class<? extends Fragment> type) {
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(index);
        settle();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Another user's page has a CommonCloudFragment at both index 0 and index 1, so type
            // alone can match the wrong tab. The match therefore also requires isResumed, relying
            // on the current page's fragment being the resumed one. Lookup uses the activity's own
            // fragment manager.
            if (type.isInstance(f) && f.isResumed()) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no " + type);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            // Items are named by their bean type: local drafts, my works, follow or fan entries,
            // or else public circuits. Any other item type fails the last cast.
            names.add(item instanceof ListItem ? ((ListItem) item).getName()
                    : item instanceof CircuitListPaginateMyBean ? ((CircuitListPaginateMyBean) item).getCircuit_name()
                    : item instanceof GetUserFocusAndFansListPaginateBean ? ((GetUserFocusAndFansListPaginateBean) item).getNickname()
                    : ((com.selvitro.data.http.core.bean.simulation.CircuitListPaginatePublicBean) item).getCircuit_name());
        }
        return names;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Reads the text from the toast's custom view, which must contain tv_content.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void anotherUsersPageShowsWorksAndCollectionsAndFollows() throws Exception {
        SocialBackend.signIn(carol);
        // carol views alice's page. bob's follow gives one fan, tab 0 lists alice's works newest
        // first, and tab 1 lists her collection.
        UserCenterActivity page = authorsPage();
        assertEquals("alice", text(page, R.id.tv_name));
        assertEquals("TA的个人中心", ((TitleBar) page.findViewById(R.id.title_bar)).getTitle().toString());
        assertEquals("粉丝1", text(page, R.id.tv_fans_num));
        assertEquals(Arrays.asList("电机", "开关"), names(tab(page, 0, CommonCloudFragment.class)));
        assertEquals(Arrays.asList("插座"), names(tab(page, 1, CommonCloudFragment.class)));

        // Following updates the button and the fan count at once, and carol's follow list on the
        // backend gains one entry. The second tap reverts both texts.
        page.findViewById(R.id.tv_btn_fllow).performClick();
        settle();
        assertEquals("已关注", text(page, R.id.tv_btn_fllow));
        assertEquals("粉丝2", text(page, R.id.tv_fans_num));
        assertEquals(1, ((List) backend.call(null, "api/user/getUserFocusUserListPaginate", "query_user_id", carol[0])).size());
        Thread.sleep(1100);
        page.findViewById(R.id.tv_btn_fllow).performClick();
        settle();
        assertEquals("关注", text(page, R.id.tv_btn_fllow));
        assertEquals("粉丝1", text(page, R.id.tv_fans_num));
    }

    @Test
    public void aLinkWithABrowsersExtraOpensItsUsersPageAndTab() throws Exception {
        SocialBackend.signIn(carol);
        // The user id and the tab come from the link's query; tab=1 leaves the pager on its second
        // page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://usercenter?show_type=0&tab=1&user_id=" + alice[0]))
                .setClass(RuntimeEnvironment.getApplication(), UserCenterActivity.class)
                .putExtra("com.android.browser.application_id", "com.android.chrome");
        UserCenterActivity page = Robolectric.buildActivity(UserCenterActivity.class, link).setup().get();
        settle();
        assertEquals("alice", text(page, R.id.tv_name));
        assertEquals(1, ((ViewPager) page.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void anotherUsersPageKeepsItsListsWhenRecreated() throws Exception {
        SocialBackend.signIn(carol);
        // The same page opened with plain extras. recreate destroys and rebuilds the activity, and
        // the collection tab must still list 插座 afterwards.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class)
                .putExtra("show_type", 0).putExtra("tab", 1).putExtra("user_id", alice[0]);
        ActivityController<UserCenterActivity> screen = Robolectric.buildActivity(UserCenterActivity.class, open).setup();
        settle();
        screen.recreate();
        settle();
        assertEquals(Arrays.asList("插座"), names(tab(screen.get(), 1, CommonCloudFragment.class)));
    }

    @Test
    public void ownPageShowsDraftsWorksAndCollections() throws Exception {
        SocialBackend.signIn(alice);
        // One saved draft for alice. On her own page the tabs are drafts, works and collections at
        // indexes 0 to 2, and the works count is her two approved circuits.
        DataSaver.createSave("草稿", alice[0], "{}");
        UserCenterActivity page = ownPage(R.id.ll_draft);
        assertEquals("alice", text(page, R.id.tv_name));
        assertEquals("我的个人中心", ((TitleBar) page.findViewById(R.id.title_bar)).getTitle().toString());
        assertEquals("作品2", text(page, R.id.tv_works_num));
        assertEquals(Arrays.asList("草稿"), names(tab(page, 0, LocalDataFragment.class)));
        assertEquals(Arrays.asList("电机", "开关"), names(tab(page, 1, MyWorksFragment.class)));
        assertEquals(Arrays.asList("插座"), names(tab(page, 2, CommonCloudFragment.class)));
    }

    @Test
    public void followAndFansListsOpenOnTheirTabAndFollowFromThem() throws Exception {
        SocialBackend.signIn(carol);
        UserCenterActivity page = authorsPage();
        // Tapping the fan count opens the follow/fan screen on its fans page, index 1, which lists
        // bob, alice's only fan.
        FollowAndFansActivity lists = SocialBackend.open(page, page.findViewById(R.id.tv_fans_num), FollowAndFansActivity.class);
        ViewPager pager = lists.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView fans = null;
        for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
            if (f instanceof FansFragment) fans = f.getView().findViewById(R.id.recycler_view);
        }
        assertEquals(Arrays.asList("bob"), names(fans));

        // carol follows bob from the fans row. The item's is_focus becomes 2, and the backend's
        // first followed id for carol equals bob's id, compared as a string.
        child(fans, 0, R.id.tv_btn_op_follow).performClick();
        settle();
        assertEquals(2, ((GetUserFocusAndFansListPaginateBean) ((BaseQuickAdapter) fans.getAdapter()).getItem(0)).getIs_focus());
        List followed = (List) backend.call(null, "api/user/getUserFocusUserListPaginate", "query_user_id", carol[0]);
        assertEquals(bob[0], ((Map) followed.get(0)).get("id"));
    }

    @Test
    public void myWorksOpenShowARejectionsReasonAndDelete() throws Exception {
        SocialBackend.signIn(alice);
        // null leaves 待审 unaudited. 驳回 is then audited with type "2" and a message, which makes it
        // the rejected work.
        String pending = backend.circuit(alice, "待审", null);
        String rejected = backend.circuit(alice, "驳回", null);
        backend.call(null, "api/circuit/circuitOperationAudit", "temp_secret_key", "123456", "circuit_id", rejected,
                "operation_audit_type", "2", "operation_is_hot", "2", "operation_audit_msg", "名称不对");
        UserCenterActivity page = ownPage(R.id.ll_works);
        RecyclerView works = tab(page, 1, MyWorksFragment.class);
        // My works include unapproved circuits, newest first: 驳回, 待审, then the two approved ones.
        assertEquals(Arrays.asList("驳回", "待审", "电机", "开关"), names(works));

        // The rejected row's tips icon toasts the audit message. The pending row toasts a notice
        // instead of opening. An approved row opens SimulationActivity with data_source 3.
        child(works, 0, R.id.iv_tipsbottom).performClick();
        assertEquals("名称不对", toast());
        row(works, 1).performClick();
        assertEquals("仿真数据在审核中，暂不可查看", toast());
        row(works, 2).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(SimulationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("data_source", -1));

        // Row 3 is 开关. After 删除 is confirmed, it leaves the list and alice's own list on the
        // backend drops from four circuits to three.
        child(works, 3, R.id.iv_delete).performClick();
        clickInDialog("删除");
        settle();
        assertEquals(Arrays.asList("驳回", "待审", "电机"), names(works));
        assertEquals(3, ((List) backend.call(alice, "api/circuit/circuitListPaginateMy")).size());
        assertTrue(pending != null);
    }

    @Test
    public void myCollectionsDropAnUncollectedCircuit() throws Exception {
        SocialBackend.signIn(alice);
        // Uncollecting in one's own collection tab removes the row, not just its counts, and the
        // backend's collection list empties too.
        RecyclerView collected = tab(ownPage(R.id.ll_collect), 2, CommonCloudFragment.class);
        assertEquals(Arrays.asList("插座"), names(collected));
        child(collected, 0, R.id.ll_right).performClick();
        settle();
        assertEquals(Arrays.asList(), names(collected));
        assertEquals(Arrays.asList(), backend.names("api/circuit/circuitCollectListPaginatePublic", "query_user_id", alice[0]));
    }

    @Test
    public void draftsAreRenamedDeletedAndOpened() throws Exception {
        SocialBackend.signIn(alice);
        DataSaver.createSave("草稿一", alice[0], "{}");
        // The second save's id is kept to check the rename and the opened intent. The list shows
        // newest first, so this draft is row 0.
        long second = DataSaver.createSave("草稿二", alice[0], "{}");
        UserCenterActivity page = ownPage(R.id.ll_draft);
        RecyclerView drafts = tab(page, 0, LocalDataFragment.class);
        assertEquals(Arrays.asList("草稿二", "草稿一"), names(drafts));

        child(drafts, 0, R.id.iv_edit_name).performClick();
        // The rename dialog's first EditText takes the new name. 确定 confirms it, and the store is
        // then checked by id.
        EditText input = (EditText) SocialBackend.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).get(0);
        input.setText("灯控");
        clickInDialog("确定");
        settle();
        assertEquals("灯控", DataSaver.findSaveById(second).getName());

        // Row 1 is 草稿一. Deleting it leaves one row and one stored draft.
        child(drafts, 1, R.id.tv_del_item).performClick();
        clickInDialog("删除");
        settle();
        assertEquals(Arrays.asList("灯控"), names(drafts));
        assertEquals(1, DataSaver.findSavesByUserId(alice[0]).size());

        // Opening a draft passes its store id and data_source 0, where an approved work passed 3.
        row(drafts, 0).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(second, open.getLongExtra("id", -1));
        assertEquals(0, open.getIntExtra("data_source", -1));

        // The draft is deleted outside the list. Only the posted LocalDataChangeEvent can make the
        // tab reload, so the empty list shows the tab listens for that event.
        DataSaver.deleteSaveById(second);
        EventBus.getDefault().post(new LocalDataChangeEvent());
        settle();
        assertEquals(Arrays.asList(), names(drafts));
    }
}
