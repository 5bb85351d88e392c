/*
 * Holds one circuit record: audit_type and audit_msg, name, version, image path, counters, two
 * long timestamps and a nested DetailBean carrying the circuit content. Plain getters and setters
 * store the values unchanged. It matches CircuitDetailAuditBean except that it has no user field.
 */
package com.selvitro.data.http.core.bean.simulation;

import java.io.Serializable;

/**
 * Until a setter runs, strings and detail read null and the int and long fields read 0, so an id
 * of 0 cannot be told apart from one that was never set.
 */
public class CircuitDetailMyBean implements Serializable {
    private int audit_type;
    private String audit_msg;
    private String circuit_name;
    private String circuit_version;
    private int id;
    private String image_path_name;
    private int collect_num;
    private int is_hot;
    private long update_time;
    private long create_time;
    /**
     * This is null until setDetail is called, and in that state getDetail().getCircuit_content()
     * throws NullPointerException.
     */
    private DetailBean detail;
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

    /**
     * This is its own nested type and not interchangeable with CircuitDetailAuditBean.DetailBean,
     * although both hold one circuit_content string. Because it implements Serializable,
     * serializing the outer bean writes it too.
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
}
