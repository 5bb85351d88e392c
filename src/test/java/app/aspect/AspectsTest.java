/*
 * Checks the @SingleClick and @CheckNet advice on a plain nested class, relying on this test class
 * being woven at build time. A second call with the same argument inside 1000 ms must be dropped,
 * while a different argument still passes. A @CheckNet method must be skipped once Robolectric's
 * ConnectivityManager reports no active network.
 */
package app.aspect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs on classes woven at build time, as the screens' annotated handlers are. */
@RunWith(RobolectricTestRunner.class)
public class AspectsTest {

    static class Handler {
        int clicks;
        int loads;

        @SingleClick(1000)
        public void onClick(String view) {
            clicks++;
        }

        @CheckNet
        public void load() {
            loads++;
        }
    }

    @Test
    public void aQuickSecondClickOnTheSameViewIsDropped() {
        Handler handler = new Handler();
        // Two back-to-back calls fall well inside the 1000 ms window. The argument plays the part
        // of the clicked view, so the later call with a different id is counted.
        handler.onClick("btn_submit");
        handler.onClick("btn_submit");
        assertEquals(1, handler.clicks);
        handler.onClick("btn_cancel");
        assertEquals(2, handler.clicks);
    }

    @Test
    public void aCheckNetCallIsSkippedWhileOffline() {
        Handler handler = new Handler();
        handler.load();
        assertEquals(1, handler.loads);
        // With no active network info, @CheckNet treats the device as offline and skips the method
        // body.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        handler.load();
        assertEquals(1, handler.loads);
    }
}
