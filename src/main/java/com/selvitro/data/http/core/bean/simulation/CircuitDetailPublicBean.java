/*
 * Holds one circuit record with name, version, image path, counters, two long timestamps and an
 * is_focus int. It also has a nested DetailBean with the circuit content and a nested UserBean
 * that adds is_focus_user to nickname, id and avatar_url. Unlike CircuitDetailAuditBean and
 * CircuitDetailMyBean, it has no audit_type or audit_msg. Every accessor stores and returns its
 * value unchanged.
 */
package com.selvitro.data.http.core.bean.simulation;

import java.io.Serializable;

public class CircuitDetailPublicBean implements Serializable {
    private String circuit_name;
    private String circuit_version;
    private int id;
    /**
     * is_focus belongs to the circuit and is_focus_user to the nested user; they are separate
     * ints, and nothing here keeps them in step.
     */
    private int is_focus;
    private String image_path_name;
    private int collect_num;
    private int is_hot;
    private long update_time;
    private long create_time;
    /**
     * Both nested objects are null until set, so getUser().getNickname() or
     * getDetail().getCircuit_content() needs a null check first.
     */
    private DetailBean detail;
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

    public DetailBean getDetail() {
        return detail;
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

    public void setDetail(DetailBean detail) {
        this.detail = detail;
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
     * This type is separate from the other beans' DetailBean classes, so copying between them
     * means reading and setting circuit_content by hand.
     */
    public static class DetailBean implements Serializable {
        private String circuit_content;

        public String getCircuit_content() {
            return circuit_content;
        }

        public void setCircuit_content(String circuit_content) {
            this.circuit_content = circuit_content;
        }
    }

    /**
     * This is the only UserBean in these files with is_focus_user; its id is a String, while the
     * circuit id is an int.
     */
    public static class UserBean implements Serializable {
        private String nickname;
        private String id;
        private String avatar_url;
        /**
         * Reads 0, the int default, until setIs_focus_user runs.
         */
        private int is_focus_user;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getId() {
            return id;
        }

        public int getIs_focus_user() {
            return is_focus_user;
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

        public void setIs_focus_user(int is_focus_user) {
            this.is_focus_user = is_focus_user;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
