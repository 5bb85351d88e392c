/*
 * Describes one circuit in the audit list: its id, name, version string, image path and update
 * time, plus a nested UserBean with the author's nickname and avatar URL, all exposed through
 * read-only getters.
 */
package com.selvitro.data.http.core.bean.simulation;

import java.io.Serializable;

/**
 * One circuit waiting for audit (update_time in seconds).
 */
public class CircuitListPaginateAuditBean implements Serializable {
    private int id;
    private String circuit_name;
    private String circuit_version;
    private String image_path_name;
    /**
     * A count of seconds, the same scale as TimeConst.currentTime, not System.currentTimeMillis.
     */
    private long update_time;
    private UserBean user;

    public int getId() {
        return id;
    }

    public String getCircuit_name() {
        return circuit_name;
    }

    public String getCircuit_version() {
        return circuit_version;
    }

    public String getImage_path_name() {
        return image_path_name;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Static, so a UserBean needs no enclosing CircuitListPaginateAuditBean instance.
     */
    public static class UserBean implements Serializable {
        private String nickname;
        private String avatar_url;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }
    }
}
