/*
 * Reads string values from the manifest meta-data of the application element through the
 * PackageManager of the AppUtils application. getMetaData returns null when the entry, the
 * meta-data bundle or the package is missing. getDefaultMetaData and getApiKey return an empty
 * string only when the package lookup fails.
 */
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
            // metaData is used without a null check, so this assumes the manifest declares
            // meta-data.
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

    public static String getKey() {
        // Both AES values come through getMetaData, so callers must handle null.
        return getMetaData("com.rentaren.tools.AES_KEY");
    }

    public static String getIv() {
        return getMetaData("com.rentaren.tools.AES_IV");
    }

    /**
     * A meta-data value of the manifest's application element, or null when it has none.
     */
    public static String getMetaData(String name) {
        try {
            ApplicationInfo info = AppUtils.getApplication().getPackageManager()
                    .getApplicationInfo(AppUtils.getApplication().getPackageName(), PackageManager.GET_META_DATA);
            // The bundle is null when the application element has no meta-data at all.
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }


}
