package social;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import app.api.ApiManager;
import app.api.ApiServiceImpl;
import app.config.UserStore;
import app.util.CryptoKeys;
import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The backend stand-in for the social tests: users signed up through it, circuits they shared
 * (approved unless asked otherwise), and the app pointed at it with requests run in line.
 */
public class SocialBackend {
    public final BackendServer server;

    public SocialBackend() throws Exception {
        server = new BackendServer(0, CryptoKeys.getKey(), CryptoKeys.getIv());
        server.start();
        System.setProperty(ApiManager.BASE_URL_PROPERTY, server.getBaseUrl());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    public void close() {
        RxJavaPlugins.reset();
        System.clearProperty(ApiManager.BASE_URL_PROPERTY);
        UserStore.logout();
        server.stop();
    }

    /** Signs a new user up; returns {user_id, token}. */
    public String[] user(String nickname) throws Exception {
        Map data = (Map) call(null, "api/login/login", "type", "2", "uuid", nickname, "nickname", nickname);
        return new String[]{(String) data.get("user_id"), (String) data.get("token")};
    }

    /** A public circuit of owner: approved (hot or not) when audit is "1"/"2", pending when null. */
    public String circuit(String[] owner, String name, String hot) throws Exception {
        Map data = (Map) call(owner, "api/circuit/circuitCreate", "circuit_name", name, "circuit_content", "{}",
                "show_type", "1", "circuit_version", "1.0.0");
        String id = String.valueOf(((Number) data.get("id")).intValue());
        if (hot != null) {
            call(null, "api/circuit/circuitOperationAudit", "temp_secret_key", "123456", "circuit_id", id,
                    "operation_audit_type", "1", "operation_is_hot", hot, "operation_audit_msg", "");
        }
        return id;
    }

    public static void signIn(String[] user) {
        UserStore.putString(UserStore.KEY_USER_ID, user[0]);
        UserStore.putString(UserStore.KEY_TOKEN, user[1]);
    }

    /** Runs what the main looper holds, delayed tasks (animations, refresh ends) included. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    public Object call(String[] as, String path, String... form) throws Exception {
        Map<String, String> common = new HashMap<>();
        if (as != null) {
            common.put("user_id", as[0]);
            common.put("token", as[1]);
        }
        StringBuilder body = new StringBuilder("code=").append(URLEncoder.encode(ApiServiceImpl.signParams(common), "UTF-8"));
        for (int i = 0; i < form.length; i += 2) {
            body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        Map res = new Gson().fromJson(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next(), Map.class);
        if (((Number) res.get("status")).intValue() != 1) throw new IllegalStateException(path + ": " + res.get("msg"));
        return res.get("data");
    }
}
