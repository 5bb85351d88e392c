/*
 * Holds two strings, an order_sn and a url, behind a no-argument constructor and plain getters and
 * setters; both read null until set.
 */
package com.selvitro.data.http.core.bean.order;

import java.io.Serializable;

public class MakeOrderBean implements Serializable {
    private String order_sn;
    private String url;
    public MakeOrderBean() {
    }
    public String getOrder_sn() {
        return order_sn;
    }
    public String getUrl() {
        return url;
    }
    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
