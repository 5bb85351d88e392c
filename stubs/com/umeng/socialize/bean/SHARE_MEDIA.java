// Stand-in for umeng's social SDK (com.umeng.socialize, a sign-in service no registry serves): the
// platforms the app signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only two constants; the real SHARE_MEDIA lists many more platforms.
     */
    WEIXIN, QQ
}
