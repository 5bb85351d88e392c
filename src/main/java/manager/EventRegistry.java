package manager;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Leaves the app: finishes every open activity (utilcode's activity list, started by App).
 */
public class EventRegistry {
    private static final EventRegistry INSTANCE = new EventRegistry();

    public static EventRegistry getInstance() {
        return INSTANCE;
    }

    public void exitApp() {
        ActivityUtils.finishAllActivities();
    }
}
