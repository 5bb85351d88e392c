/*
 * Follows the consent path through the only-look screen. The privacy flag is cleared and the
 * launch dialog declined, which starts OnlyLookActivity showing its empty container. Tapping there
 * shows the terms again, and agreeing stores the flag, shows the cover, finishes the screen and
 * starts MainActivity.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.SocialBackend.settle;

import android.content.Intent;
import android.view.View;

import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.LaunchActivity;
import com.rentaren.tools.electrician.simulation.ui.OnlyLookActivity;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class OnlyLookActivityTest {

    @Test
    public void browsingAfterDecliningThenAgreeingThereStartsTheApp() throws Exception {
        // Cleared first, so LaunchActivity shows the terms dialog.
        AppConfig.getMmkv().putBoolean("is_agree_privacy", false);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_notagree_use).performClick();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(OnlyLookActivity.class.getName(), next.getComponent().getClassName());
        OnlyLookActivity screen = Robolectric.buildActivity(OnlyLookActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_container_empty).getVisibility());

        screen.findViewById(R.id.ll_container_s).performClick();
        Thread.sleep(350); // the dialogs take one tap per 300 ms
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_agree).performClick();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_cover).getVisibility());
        assertTrue(AppConfig.getMmkv().getBoolean("is_agree_privacy", false));
        settle();
        assertTrue(screen.isFinishing());
        // Robolectric records started activities app-wide, so the start made by the only-look
        // screen is read through launch's shadow. The earlier OnlyLookActivity intent was already
        // taken from that queue.
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }
}
