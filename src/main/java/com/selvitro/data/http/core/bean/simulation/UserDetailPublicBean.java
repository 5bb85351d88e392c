/*
 * Holds another user's public profile as received: the follow state, the fans, follows and circuit
 * counts, the nickname and the avatar URL, all read-only.
 */
package com.selvitro.data.http.core.bean.simulation;

import java.io.Serializable;

/**
 * Another user's public profile; is_focus 1 not followed, 2 followed.
 */
public class UserDetailPublicBean implements Serializable {
    /**
     * An unset field stays 0, which matches neither the not-followed 1 nor the followed 2.
     */
    private int is_focus;
    private int fans_user_num;
    private int focus_user_num;
    private int circuit_num;
    private String nickname;
    private String avatar_url;

    public int getIs_focus() {
        return is_focus;
    }

    public int getFans_user_num() {
        return fans_user_num;
    }

    public int getFocus_user_num() {
        return focus_user_num;
    }

    public int getCircuit_num() {
        return circuit_num;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }
}
