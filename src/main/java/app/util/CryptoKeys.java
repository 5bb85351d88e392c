package app.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.core.AppUtils;

public class CryptoKeys {
    public static String getDefaultMetaData() {
        PackageManager pm = AppUtils.getApplication().getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(AppUtils.getApplication().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            return bundle.getString("");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getApiKey() {
        PackageManager pm = AppUtils.getApplication().getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(AppUtils.getApplication().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            return bundle.getString("com.rentaren.tools.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


}
