/*
 * Shared static helpers that the start tests and AppLauncher call in a fixed order: startBackend
 * before any screen is built, idle or idleUntil after each step that sends requests, and
 * stopBackend at the end. The running server is kept in the static backend field, and its base URL
 * is published as the system property simulation.baseUrl while it runs. idle and idleUntil advance
 * Robolectric's main looper in 100 ms steps with short real sleeps between them, so work finishing
 * on other threads has real time to post back. texts and shownTab read the resulting screen for
 * assertions and printouts.
 */
package com.rentaren.tools.electrician.simulation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.selvitro.data.business.base.base.SnBaseFragment;

/** The host's part for the start tests and the launcher: the backend stand-in, the main looper, the screen's text. */
public final class StartHarness {
    /**
     * Set by startBackend and reused by stopBackend, which therefore needs startBackend to have
     * run first.
     */
    public static BackendServer backend;

    private StartHarness() {
    }

    /** Starts the backend stand-in on a free port; a non-null softUpdate replaces the config's one. */
    public static void startBackend(String softUpdate) throws Exception {
        backend = new BackendServer(0, "sn-tools-aes-key", "sn-tools-aes-iv0");
        if (softUpdate != null) {
            // Reads the stock config relative to the working directory, replaces its softUpdate
            // member with the parsed JSON and writes the result to a temporary file the backend is
            // pointed at. The stock file itself is never changed.
            String text = new String(Files.readAllBytes(new File("stubs/backend/config.json").toPath()), StandardCharsets.UTF_8);
            JsonObject config = JsonParser.parseString(text).getAsJsonObject();
            config.add("softUpdate", JsonParser.parseString(softUpdate));
            File file = File.createTempFile("config", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
            backend.setConfigPath(file.getPath());
        }
        backend.start();
        System.setProperty("simulation.baseUrl", backend.getBaseUrl());
    }

    public static void stopBackend() {
        backend.stop();
        System.clearProperty("simulation.baseUrl");
    }

    /** Runs the main looper, 3 s of its clock, while requests to the backend come back. */
    public static void idle() {
        // A one-element array because the lambda may only capture effectively final locals. The
        // counter reaches 30 on the 30th round: 30 × 100 ms = 3 s of looper time, plus about 1.5 s
        // of real sleep.
        long[] rounds = {0};
        idleUntil(() -> ++rounds[0] >= 30);
    }

    /** Runs the main looper, 100 ms of its clock a round, until done holds (at most 10 s). */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline is wall-clock time, not looper time. The do-while runs at least one round
        // even when done already holds.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The real sleep gives background threads time to deliver results between looper
                // steps.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop carries on until done or the
                // deadline.
                Thread.currentThread().interrupt();
            }
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** The main screen's tab that is shown. */
    public static Fragment shownTab(FragmentActivity main) {
        // Returns the first visible SnBaseFragment in the fragment manager's order, or null when
        // every such tab is hidden or none exists.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SnBaseFragment && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The texts a view shows, in layout order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is gone or invisible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each non-empty text becomes " [text]", and texts trims the leading space; TextViews
        // showing "A" then "B" give "[A] [B]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
