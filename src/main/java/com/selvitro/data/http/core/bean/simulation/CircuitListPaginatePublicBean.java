/*
 * Holds one circuit entry with name, version, image path, counters, is_focus, two long timestamps,
 * show_type and a nested UserBean with nickname, id and avatar_url. It has no detail object and no
 * audit fields, and its accessors store and return values unchanged.
 */
package com.selvitro.data.http.core.bean.simulation;

import java.io.Serializable;

/**
 * Its fields match those of CircuitDetailPublicBean minus detail. However, its UserBean lacks
 * is_focus_user, so that value cannot be carried through this class.
 */
public class CircuitListPaginatePublicBean implements Serializable {
    private String circuit_name;
    private String circuit_version;
    private int id;
    private int is_focus;
    private String image_path_name;
    private int collect_num;
    private int is_hot;
    private long update_time;
    private long create_time;
    /**
     * This is null until setUser runs, so getUser().getNickname() needs a null check first.
     */
    private UserBean user;
    private int show_type;

    public String getCircuit_name() {
        return circuit_name;
    }

    public String getCircuit_version() {
        return circuit_version;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getImage_path_name() {
        return image_path_name;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getShow_type() {
        return show_type;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public UserBean getUser() {
        return user;
    }

    public void setCircuit_name(String circuit_name) {
        this.circuit_name = circuit_name;
    }

    public void setCircuit_version(String circuit_version) {
        this.circuit_version = circuit_version;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_path_name(String image_path_name) {
        this.image_path_name = image_path_name;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * This is its own type, distinct from CircuitDetailAuditBean.UserBean even though their three
     * String fields match. Because it implements Serializable, it is written along with the outer
     * bean.
     */
    public static class UserBean implements Serializable {
        private String nickname;
        /**
         * This id is a String, unlike the outer int id of the circuit.
         */
        private String id;
        private String avatar_url;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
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
    }
}
