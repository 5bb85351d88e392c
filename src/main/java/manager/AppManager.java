package manager;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Leaves the app: finishes every open activity (utilcode's activity list, started by App).
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void exitApp() {
        ActivityUtils.finishAllActivities();
    }
}
