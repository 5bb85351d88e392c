/*
 * Checks the setup order of the base activity and fragment with minimal subclasses that reuse the
 * app's activity_main and fragment_plaza layouts. Screen creates its presenter in initData2, finds
 * its container in initView and, in initData, records its presenter's view and adds a Tab. Tab
 * creates its presenter in inject, finds its refresh layout in initView and records its
 * presenter's view in initData. The tests assert that both layouts were inflated and each
 * presenter already had its own screen or tab as view by initData. They also check that a progress
 * dialog shown from a tab is dismissed when that tab is removed.
 */
package com.selvitro.data.business.base.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.FrameLayout;

import com.rentaren.tools.electrician.simulation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import view.BaseView;

@RunWith(RobolectricTestRunner.class)
public class SnBaseScreenTest {

    /** A screen as the app writes one: its layout, a presenter made in initData2, work in initData. */
    public static class Screen extends SnBaseActivity<app.mvp.BasePresenter<BaseView>> {
        /**
         * The presenter's view as seen in initData; the test asserts it is this screen, so the
         * view is attached before initData runs.
         */
        Object viewSeenInInitData;
        FrameLayout container;

        @Override
        public int getLayoutId() {
            return R.layout.activity_main;
        }

        @Override
        public void initData2() {
            // The presenter is created here; it must be in place before the base class attaches
            // the view and before initData reads it.
            presenter = new app.mvp.BasePresenter<>();
        }

        @Override
        public void initView() {
            container = findViewById(R.id.fl_container);
        }

        @Override
        public void initData() {
            viewSeenInInitData = presenter.view;
            // commitNow adds the tab synchronously, so it is found in the container as soon as
            // setup returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new Tab()).commitNow();
        }
    }

    public static class Tab extends SnBaseFragment<app.mvp.BasePresenter<BaseView>, Screen> {
        Object viewSeenInInitData;
        Object refreshLayout;

        @Override
        public int getLayoutId() {
            return R.layout.fragment_plaza;
        }

        @Override
        public void inject() {
            mPresenter = new app.mvp.BasePresenter<>();
        }

        @Override
        public void initView() {
            refreshLayout = findViewById(R.id.smart_refresh_layout);
        }

        @Override
        public void initData() {
            // Asserted to be the tab itself, so the fragment base attaches the view created in
            // inject before initData.
            viewSeenInInitData = mPresenter.view;
        }
    }

    @Test
    public void screenAndTabShowTheirLayoutsAndReachInitDataWithTheirPresenters() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Runs work posted to the main looper before the assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.container);
        assertSame(screen, screen.viewSeenInInitData);

        Tab tab = (Tab) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertNotNull(tab.refreshLayout);
        assertSame(tab, tab.viewSeenInInitData);
    }

    @Test
    public void aTabsProgressDialogClosesWithTheTab() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Tab tab = (Tab) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        tab.showWheelProgressDialog(40, "uploading");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The removal commits synchronously, and the dialog is checked right after without idling
        // the looper.
        screen.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
