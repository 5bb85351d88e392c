/*
 * Startup order matters: MMKV is initialised before anything reads a store, and the singletons are
 * built before any screen asks for them. The ad and sign-in SDK calls are gated by the stored
 * consent flag and by a started flag.
 */
package com.rentaren.tools.electrician.simulation.app;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMShareAPI;

import app.api.ApiManager;
import app.config.AppConfig;
import app.core.AppUtils;
import app.db.DatabaseManager;

/**
 * The application: readies the stores, the app context, utilcode (whose activity tracking gives the
 * top activity, the activity list and foreground/background), the API client and the database
 * before the first screen runs; the SDKs start only once privacy consent is given.
 */
public class App extends Application {
    /**
     * Set in onCreate under the class lock so that getInstanceSynchronized, which takes the same
     * lock, sees it; it is null before onCreate runs.
     */
    private static App instance;
    private boolean sdksStarted;

    public static synchronized App getInstanceSynchronized() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (App.class) {
            instance = this;
        }
        // Must come before the consent check below, which reads MMKV.
        MMKV.initialize(this);
        // Holds the application for the context helpers and runs utilcode's Utils.init.
        AppUtils.init(this);
        ApiManager.getInstance();
        DatabaseManager.getInstance();
        // LaunchActivity's "already agreed" path does not start the SDKs itself.
        if (AppConfig.getMmkv().getBoolean(AppConfig.IS_AGREE_PRIVACY_KEY, false)) {
            initSdks();
        }
    }

    /** Starts the SDKs once; consent on the launch and on the browse-only screen may both call it. */
    public synchronized void initSdks() {
        // The flag is set before the SDK calls, and the method lock means a second caller, even
        // from another thread, sees it and returns.
        if (sdksStarted) {
            return;
        }
        sdksStarted = true;
        TTAdSdk.init(this);
        // The sign-in client; WeChat's client is made where it pays, with the app id the server's pay string gives.
        UMShareAPI.get(this);
    }
}
