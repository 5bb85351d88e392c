/*
 * Checks two request paths of ApiServiceImpl. The first test decrypts the signed code with
 * AES/CBC/PKCS5Padding, using the key and IV from CryptoKeys, and expects the JSON inside to equal
 * the common parameters. The second points ApiManager at a local BackendServer with a stale token.
 * It expects the RxSchedulers result handling to log the user out and post exactly one
 * LogoutEvent. It also expects the view to get a toast rather than an error message.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.selvitro.data.http.core.bean.auth.UserDetailBean;
import com.selvitro.data.http.core.event.auth.LogoutEvent;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.UserStore;
import app.util.CryptoKeys;
import app.util.ObserverAdapter;
import app.util.RecordingView;
import app.util.RxSchedulers;
import app.util.UserPrefs;
import backend.BackendServer;
import bus.EventBus;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceImplTest {

    @Test
    public void codeDecryptsBackToTheCommonParameters() throws Exception {
        UserStore.putString(UserStore.KEY_USER_ID, "7");
        UserStore.putString(UserStore.KEY_TOKEN, "tok");
        Map params = ApiServiceImpl.getCommonParams();
        // The lines below invert this step: Base64 decode, AES decrypt, then parse JSON. So
        // signParams must produce exactly that encoding of the parameter map.
        String code = ApiServiceImpl.signParams(params);

        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CryptoKeys.getKey().getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(CryptoKeys.getIv().getBytes(StandardCharsets.UTF_8)));
        String json = new String(c.doFinal(Base64.getDecoder().decode(code)), StandardCharsets.UTF_8);
        // Gson parses into a raw Map, so this equality holds only when every common parameter has
        // a type Gson maps back to itself, such as a string.
        assertEquals(params, new Gson().fromJson(json, Map.class));
        assertEquals("tok", params.get("token"));
        assertEquals("android", params.get("platform"));
    }

    @Test
    public void anExpiredTokenLogsOutThroughTheBackend() throws Exception {
        BackendServer server = new BackendServer(0, CryptoKeys.getKey(), CryptoKeys.getIv());
        server.start();
        try {
            // Must be set before getInstance builds the request, or the call would not reach this
            // server.
            System.setProperty(ApiManager.BASE_URL_PROPERTY, server.getBaseUrl());
            UserStore.putString(UserStore.KEY_USER_ID, "7");
            UserStore.putString(UserStore.KEY_TOKEN, "stale");
            // Subscribing before the request is made is what lets the LogoutEvent posted during it
            // be recorded.
            TestObserver<LogoutEvent> logouts = EventBus.getDefault().toObservable(LogoutEvent.class).test();
            RecordingView view = new RecordingView();

            // blockingSubscribe runs the whole chain on this thread, so the assertions below see
            // all of its effects. onNext is empty because only the error path is under test.
            ApiServiceImpl.getInstance().getUserDetail()
                    .compose(RxSchedulers.handleResult())
                    .blockingSubscribe(new ObserverAdapter<UserDetailBean>(view.proxy()) {
                        @Override
                        public void onNext(UserDetailBean bean) {
                        }
                    });

            assertFalse(UserPrefs.isLogin());
            logouts.assertValueCount(1);
            List<String> calls = view.calls;
            assertTrue(calls.toString(), calls.contains("showToast"));
            assertFalse(calls.contains("showErrorMsg"));
        } finally {
            System.clearProperty(ApiManager.BASE_URL_PROPERTY);
            server.stop();
        }
    }
}
