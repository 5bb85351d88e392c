/*
 * Checks that LocalDataPresenterImpl reacts to a LocalDataChangeEvent on the EventBus only while a
 * view is attached. A proxy of LocalDataView records each method name it receives. One event after
 * attachView must give exactly one onDataChanged; an event after detachView must add none, so the
 * count stays at 1.
 */
package com.selvitro.data.business.simulation.mvp.localdata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvitro.data.http.core.event.simulation.LocalDataChangeEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class LocalDataPresenterImplTest {

    @Test
    public void aLocalDataChangePostedOnTheBusReloadsTheDraftList() {
        List<String> calls = new ArrayList<>();
        LocalDataContract.LocalDataView view = (LocalDataContract.LocalDataView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{LocalDataContract.LocalDataView.class},
                (p, m, args) -> calls.add(m.getName()) ? null : null);
        LocalDataPresenterImpl presenter = new LocalDataPresenterImpl();
        presenter.attachView(view);

        // as SimulationPresenter posts it after a draft went to the cloud
        EventBus.getDefault().post(new LocalDataChangeEvent());
        // Idling the main looper lets any delivery posted to the main thread run before the count
        // is taken.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.stream().filter("onDataChanged"::equals).count());

        presenter.detachView();
        EventBus.getDefault().post(new LocalDataChangeEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.stream().filter("onDataChanged"::equals).count());
    }
}
