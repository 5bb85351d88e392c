package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static social.SocialBackend.settle;

import android.view.View;

import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.OnlyLookActivity;
import com.selvitro.data.http.core.event.other.InitAppEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import bus.EventBus;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class OnlyLookActivityTest {

    @Test
    public void agreeingWhileBrowsingRecordsConsentStartsTheAppAndCloses() {
        TestObserver<InitAppEvent> inits = EventBus.getDefault().toObservable(InitAppEvent.class).test();
        OnlyLookActivity screen = Robolectric.buildActivity(OnlyLookActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_container_empty).getVisibility());

        screen.findViewById(R.id.ll_container_s).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_agree).performClick();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_cover).getVisibility());
        assertTrue(AppConfig.getMmkv().getBoolean("is_agree_privacy", false));
        inits.assertValueCount(1);
        settle();
        assertTrue(screen.isFinishing());
    }
}
