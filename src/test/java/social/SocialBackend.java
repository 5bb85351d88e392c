/*
 * Runs a BackendServer for one test, points the app's API at it and drives Robolectric screens.
 * The constructor starts the server, publishes its base URL through the ApiManager system property
 * and swaps RxJava's IO scheduler for the trampoline; close undoes these and logs the stored user
 * out. Each instance is therefore created in @Before and closed in @After. Seeding goes through
 * call, which posts form requests signed with the app's ApiServiceImpl.signParams. The static
 * helpers start screens, follow started intents and settle the main looper.
 */
package social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import app.api.ApiManager;
import app.api.ApiServiceImpl;
import app.config.UserStore;
import app.util.CryptoKeys;
import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.rentaren.tools.electrician.simulation.R;
import com.rentaren.tools.electrician.simulation.ui.LaunchActivity;
import com.rentaren.tools.electrician.simulation.ui.main.MainActivity;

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
        // The trampoline makes work scheduled on Schedulers.io() run inline on the calling thread.
        // A tap's request therefore completes before settle and the assertions that follow.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    public void close() {
        // Undoes the constructor's global settings before stopping the server, and clears the
        // stored user so the next test starts signed out.
        RxJavaPlugins.reset();
        System.clearProperty(ApiManager.BASE_URL_PROPERTY);
        UserStore.logout();
        server.stop();
    }

    /** Signs a new user up; returns {user_id, token}. */
    public String[] user(String nickname) throws Exception {
        // Uses login type "2" with the nickname also as uuid. user_id and token must come back as
        // JSON strings, or the casts fail.
        Map data = (Map) call(null, "api/login/login", "type", "2", "uuid", nickname, "nickname", nickname);
        return new String[]{(String) data.get("user_id"), (String) data.get("token")};
    }

    /** A public circuit of owner: approved (hot or not) when audit is "1"/"2", pending when null. */
    public String circuit(String[] owner, String name, String hot) throws Exception {
        Map data = (Map) call(owner, "api/circuit/circuitCreate", "circuit_name", name, "circuit_content", "{}",
                "show_type", "1", "circuit_version", "1.0.0");
        // Gson reads JSON numbers into a Map as Double, so an id of 5 arrives as 5.0 and becomes
        // "5" through intValue.
        String id = String.valueOf(((Number) data.get("id")).intValue());
        // Skipped for a null hot, which leaves the circuit unaudited; UserCenterTest uses this for
        // its pending case.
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
        // idleFor advances the looper clock by three seconds and runs the tasks due within that
        // window. Anything posted with a longer delay stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** From the app's start: the splash, its privacy terms agreed, up to the main screen. */
    public static MainActivity startApp() throws Exception {
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        settle();
        // The terms dialog may be absent, so it is clicked only when one is showing.
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms != null && terms.isShowing()) {
            terms.findViewById(R.id.tv_btn_agree).performClick();
            settle();
        }
        Intent next;
        // Builds the activity named by each started intent until a MainActivity is reached. If the
        // chain stops first, the cast below throws ClassCastException.
        while (!(screen instanceof MainActivity) && (next = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle();
        }
        return (MainActivity) screen;
    }

    /** The screen the tap on the view with this id started, from the screen the tap was on. */
    public static <T extends Activity> T open(Activity from, View tapped, Class<T> type) {
        tapped.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // If the tap starts nothing, next is null and this line throws a NullPointerException. If
        // it starts a different screen, the assertion fails with the intent in its message.
        if (!type.getName().equals(next.getComponent().getClassName())) throw new AssertionError(next);
        T screen = Robolectric.buildActivity(type, next).setup().get();
        settle();
        return screen;
    }

    /** The view with this id in the row at position, the list laid out first. */
    public static View child(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    public static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 5000 pixels makes the RecyclerView bind rows, which
        // findViewHolderForAdapterPosition needs. A position whose row does not fit in that height
        // has no holder and throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view showing text in the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (View v : views(dialog.getWindow().getDecorView(), TextView.class)) {
            // Exact text match via contentEquals; the first matching TextView in depth-first order
            // is clicked.
            if (text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    public static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        // A preorder walk that includes root itself.
        if (type.isInstance(root)) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The names of the circuits in the list a public-list endpoint gives. */
    public List<Object> names(String path, String... form) throws Exception {
        List<Object> names = new ArrayList<>();
        // An unsigned call. data must be a list of maps carrying circuit_name.
        for (Object item : (List) call(null, path, form)) names.add(((Map) item).get("circuit_name"));
        return names;
    }

    public Object call(String[] as, String path, String... form) throws Exception {
        // The code field carries user_id and token signed by signParams; the map stays empty when
        // as is null.
        Map<String, String> common = new HashMap<>();
        if (as != null) {
            common.put("user_id", as[0]);
            common.put("token", as[1]);
        }
        StringBuilder body = new StringBuilder("code=").append(URLEncoder.encode(ApiServiceImpl.signParams(common), "UTF-8"));
        // form holds name/value pairs, so its length must be even. Names go in as given and values
        // are URL-encoded.
        for (int i = 0; i < form.length; i += 2) {
            body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes Scanner return the whole body as one token.
        Map res = new Gson().fromJson(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next(), Map.class);
        // Any status other than 1 becomes an IllegalStateException naming the path and the
        // server's msg.
        if (((Number) res.get("status")).intValue() != 1) throw new IllegalStateException(path + ": " + res.get("msg"));
        return res.get("data");
    }
}
