/*
 * Starts the app's screens by building an explicit Intent from the calling activity's package
 * context plus a class name under one shared prefix, so no compile-time reference to those
 * activity classes is needed. Every method starts the screen from the given activity and sets no
 * flags, so the calling activity stays on the back stack.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * The editor's ways out: the login screen, the VIP purchase screen, a user's page and the main
 * screen, each started by its class name.
 */
public class Navigator {

    private static final String UI = "com.rentaren.tools.electrician.simulation.ui.";

    public static void openLogin(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, UI + "LoginActivity"));
    }

    public static void openVip(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, UI + "combo.ComboActivity"));
    }

    /** tab 0 drafts, 1 works; showType 1 the user's own page, 0 someone else's. */
    public static void openUserWorks(Activity activity, String userId, int tab, int showType) {
        activity.startActivity(new Intent().setClassName(activity, UI + "simulation.usercenter.UserCenterActivity")
                .putExtra("user_id", userId).putExtra("tab", tab).putExtra("show_type", showType));
    }

    public static void openMain(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, UI + "main.MainActivity"));
    }
}
