/*
 * Read-only holder for one palette entry. The constructor sets the part type, label, icon resource
 * id and VIP flag, and the getters only read them back. Nothing here enforces the VIP lock itself.
 */
package com.selvitro.data.business.simulation.bean;

/**
 * One entry of the parts palette: the part type to create, its label and icon, and whether it is
 * locked behind VIP.
 */
public class SelectCompBean {
    private String type;
    private String name;
    private int iconRes;
    private boolean vip;

    public SelectCompBean(String type, String name, int iconRes, boolean vip) {
        this.type = type;
        this.name = name;
        this.iconRes = iconRes;
        this.vip = vip;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isVip() {
        return vip;
    }
}
