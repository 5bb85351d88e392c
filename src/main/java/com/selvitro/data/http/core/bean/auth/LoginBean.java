/*
 * Holds the login session pair, user id and token, as serializable read-only strings returned
 * exactly as received.
 */
package com.selvitro.data.http.core.bean.auth;

import java.io.Serializable;

/**
 * Data of api/login/login: the session that getCommonParams sends back.
 */
public class LoginBean implements Serializable {
    private String user_id;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }
}
