/*
 * Holds one circuit record with its audit state: name, version, image path, counters, two long
 * timestamps, a nested DetailBean with the circuit content and a nested UserBean with nickname, id
 * and avatar_url. Each accessor stores or returns its field unchanged, with no checks. It has
 * every field of CircuitDetailMyBean plus user.
 */
package com.selvitro.data.http.core.bean.simulation;

import java.io.Serializable;

/**
 * Java serialization of this bean also writes detail and user, which works because both nested
 * classes implement Serializable; a field of a non-Serializable type would make writeObject throw
 * NotSerializableException.
 */
public class CircuitDetailAuditBean implements Serializable {
    private int audit_type;
    private String audit_msg;
    private String circuit_name;
    private String circuit_version;
    private int id;
    private String image_path_name;
    private int collect_num;
    private int is_hot;
    /**
     * The timestamps are long rather than int, so values above 2147483647 fit; this class does not
     * fix their unit.
     */
    private long update_time;
    private long create_time;
    /**
     * detail and user stay null until set, so a chain such as getUser().getNickname() needs a null
     * check first.
     */
    private DetailBean detail;
    private UserBean user;
    private int show_type;

    public String getAudit_msg() {
        return audit_msg;
    }

    public int getAudit_type() {
        return audit_type;
    }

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

    public void setAudit_msg(String audit_msg) {
        this.audit_msg = audit_msg;
    }

    public void setAudit_type(int audit_type) {
        this.audit_type = audit_type;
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
     * This is its own type, distinct from the DetailBean in CircuitDetailMyBean and
     * CircuitDetailPublicBean despite the same content, so an instance cannot be passed to those
     * classes' setters.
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
     * id here is a String, while the outer circuit id is an int, so comparing the two needs a
     * conversion.
     */
    public static class UserBean implements Serializable {
        private String nickname;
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
