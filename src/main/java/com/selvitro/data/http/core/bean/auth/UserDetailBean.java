/*
 * Plain holder for one user's profile: id, nickname, avatar URL, sex, a vip_end_time value and
 * four counters, with a getter and setter per field and no checks. Unset strings read null and
 * unset numbers read 0.
 */
package com.selvitro.data.http.core.bean.auth;

public class UserDetailBean  {

    private String id;
    private String nickname;
    private String avatar_url;
    private String sex;
    /**
     * A long, unlike the int counters below, so it can hold values beyond the int range; nothing
     * here converts or compares it.
     */
    private long vip_end_time;
    /**
     * The four counts are ints stored as received; nothing keeps them non-negative or in step with
     * each other.
     */
    private int focus_circuit_num;
    private int focus_user_num;
    private int circuit_num;
    private int fans_user_num;

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getCircuit_num() {
        return circuit_num;
    }

    public int getFans_user_num() {
        return fans_user_num;
    }

    public int getFocus_circuit_num() {
        return focus_circuit_num;
    }

    public int getFocus_user_num() {
        return focus_user_num;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public long getVip_end_time() {
        return vip_end_time;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setCircuit_num(int circuit_num) {
        this.circuit_num = circuit_num;
    }

    public void setFans_user_num(int fans_user_num) {
        this.fans_user_num = fans_user_num;
    }

    public void setFocus_circuit_num(int focus_circuit_num) {
        this.focus_circuit_num = focus_circuit_num;
    }

    public void setFocus_user_num(int focus_user_num) {
        this.focus_user_num = focus_user_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setVip_end_time(long vip_end_time) {
        this.vip_end_time = vip_end_time;
    }
}
