/*
 * Builds URL query strings, one from fixed app and device fields and one from a map of parameters.
 */
package app.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import app.core.AppUtils;

public class UrlUtils {

    public static String buildQueryParams() {
        String packageName = AppUtils.getApplication().getPackageName();
        String channel = ChannelUtils.getChannel(AppUtils.getApplication());
        String versionName = com.blankj.utilcode.util.AppUtils.getAppVersionName();

        String deviceId = UserPrefs.getDeviceId();

        // These values are concatenated without encoding, unlike in buildQueryString.
        String params = "?" +
                "package_name=" + packageName +
                "&platform=android" +
                "&channel=" + channel +
                "&version=" + versionName +
                "&equipment_id=" + deviceId +
                "&language=zh-cn";

        return params;
    }

    public static String buildQueryString(Map<String, String> params) {
        String query = "?";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null or empty values drop the whole pair, and keys are not encoded; a map {a="x y",
            // b=""} gives ?a=x%20y.
            if (!TextUtils.isEmpty(entry.getValue())) {
                query += entry.getKey() + "=" + Uri.encode(entry.getValue()) + "&";
            }
        }
        // Strips the trailing separator; an empty map yields "?" alone.
        if (query.endsWith("&")) {
            query = query.substring(0, query.length() - 1);
        }
        return query;
    }

}
