/*
 * Holds one user entry of a paginated list; Apis returns a List of these from both the focus-user
 * list and the fans list requests, each carrying an id, nickname, avatar URL and an is_focus int.
 */
package com.selvitro.data.http.core.bean.simulation.focusfans;

import java.io.Serializable;

public class GetUserFocusAndFansListPaginateBean implements Serializable {

    private String id;
    private String nickname;
    private String avatar_url;

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }
    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIs_focus() {
        return is_focus;
    }

    /**
     * As a primitive, is_focus reads 0 until setIs_focus runs, while the String fields stay null.
     */
    private int is_focus;
}
