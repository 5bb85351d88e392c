/*
 * Carries the update check result to subscribers; the bean is fixed at construction and handed out
 * as the same object.
 */
package com.selvitro.data.http.core.event;

import com.selvitro.data.http.core.bean.other.SoftUpdateBean;

/**
 * A newer app version is available.
 */
public class AppNewVersionEvent {
    private final SoftUpdateBean bean;

    public AppNewVersionEvent(SoftUpdateBean bean) {
        this.bean = bean;
    }

    public SoftUpdateBean getBean() {
        return bean;
    }
}
