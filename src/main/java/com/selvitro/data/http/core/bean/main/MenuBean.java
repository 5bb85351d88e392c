/*
 * Holds one menu entry as received: a mark, an int show flag, a display name and the route URL to
 * open, with nothing checked or converted.
 */
package com.selvitro.data.http.core.bean.main;

import java.io.Serializable;

/**
 * One entry of the function_module menus.
 */
public class MenuBean implements Serializable {
    private String mark;
    private int show;
    private String name;
    private String route_url;

    public String getMark() {
        return mark;
    }

    public int getShow() {
        return show;
    }

    public String getName() {
        return name;
    }

    public String getRoute_url() {
        return route_url;
    }
}
