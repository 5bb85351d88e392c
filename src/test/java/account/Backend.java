package account;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import app.util.CryptoKeys;
import backend.BackendServer;

/** Test helper: the backend stand-in the app is pointed at, and a wait that runs the main looper. */
public class Backend {
    public static BackendServer start() throws Exception {
        BackendServer server = new BackendServer(0, CryptoKeys.getKey(), CryptoKeys.getIv());
        server.start();
        System.setProperty(ApiManager.BASE_URL_PROPERTY, server.getBaseUrl());
        return server;
    }

    public static void stop(BackendServer server) {
        System.clearProperty(ApiManager.BASE_URL_PROPERTY);
        server.stop();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
