/*
 * Holds one banner's fields as received: an int type that picks what the banner opens, the display
 * text, the jump URL and the picture URL, all read-only.
 */
package com.selvitro.data.http.core.bean.main;

import java.io.Serializable;

/**
 * One home banner (banner_type 2 browser, 4 VIP screen, 21 tab).
 */
public class BannerBean implements Serializable {
    private int banner_type;
    private String text;
    private String jump_url;
    private String pic_url;

    public int getBanner_type() {
        return banner_type;
    }

    public String getText() {
        return text;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getPic_url() {
        return pic_url;
    }
}
