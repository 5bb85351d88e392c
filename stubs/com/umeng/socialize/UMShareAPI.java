// Stand-in for umeng's social SDK (com.umeng.socialize, a sign-in service no registry serves). There is
// no WeChat or QQ app here, so asking for a platform's user info always ends in onError and nobody is
// signed in; with no authorization held, deleteOauth has nothing to remove.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final int ACTION_GET_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_INFO, new IllegalStateException(platform + " is not installed"));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    /**
     * Does nothing here; the real UMShareAPI passes the result back to the pending platform
     * request.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
