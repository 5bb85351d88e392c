/*
 * Drives the app start end to end for a person to watch, using StartHarness for the backend,
 * main-looper runs and text collection. The launcher activity is built first, and any consent
 * dialog is answered with agree. The loop then keeps taking the next intent the current screen
 * started and building that activity, so it ends on the first screen that starts nothing. That
 * final screen's decor view is drawn into a bitmap, which the native graphics mode makes real
 * pixels. The backend is stopped only after the picture is written.
 */
package com.rentaren.tools.electrician.simulation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rentaren.tools.electrician.simulation.ui.LaunchActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a device would, the host's part only: the backend stand-in on this machine, then
 * the launcher activity under Robolectric; agrees to the privacy terms when asked, follows each screen
 * the app starts, prints what each shows and saves the last one as target/main-screen.png.
 * Run: mvn -o test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        StartHarness.startBackend(null);
        System.out.println("backend stand-in: " + StartHarness.backend.getBaseUrl());
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Idles after setup so replies from the backend are handled before the screen's texts are
        // read.
        StartHarness.idle();
        show(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:" + StartHarness.texts(dialog.getWindow().getDecorView()));
            System.out.println("  -> agree");
            dialog.findViewById(com.selvitro.data.business.base.R.id.tv_btn_agree).performClick();
            StartHarness.idle();
        }
        Intent next;
        // getNextStartedActivity removes the intent it returns, so each started screen is followed
        // once and the loop stops when the queue is empty.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            // The intent's component class name is loaded and narrowed with asSubclass, which
            // throws ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            StartHarness.idle();
            show(screen);
        }
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out width and height, so it is the size the
        // screen was given by setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; try-with-resources closes the file even
        // if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of " + screen.getClass().getSimpleName() + ": target/main-screen.png");
        StartHarness.stopBackend();
    }

    private static void show(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + ":" + StartHarness.texts(screen.getWindow().getDecorView()));
    }
}
