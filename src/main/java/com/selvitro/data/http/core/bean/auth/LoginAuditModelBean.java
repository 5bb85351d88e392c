/*
 * Carries the unionid from the account login response as a serializable bean, exposed read-only
 * through one getter.
 */
package com.selvitro.data.http.core.bean.auth;

import java.io.Serializable;

/**
 * Data of the account login: the id the app then logs in with.
 */
public class LoginAuditModelBean implements Serializable {
    private String unionid;

    public String getUnionid() {
        return unionid;
    }
}
