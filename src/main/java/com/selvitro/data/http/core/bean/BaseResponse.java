/*
 * Generic envelope for a server reply: a status code, a message, a payload of type T, a server
 * timestamp and a fromData tag that starts as "sn". The constants are the status values callers
 * compare with getStatus().
 */
package com.selvitro.data.http.core.bean;

public class BaseResponse<T> {


    /**
     * status stays 0 unless set, which matches none of these constants, so an unset reply counts
     * as neither SUCCESS nor FAIL.
     */
    public static final int SUCCESS = 1;
    public static final int FAIL = -1;

    public static final int SERVER_STATUS_TOKEN_DUE = -10022;//token 过期
    public static final int SERVER_STATUS_UNKNOWN = -10021;//未知状态
    public static final int SERVER_TASK_NO_FINISH = -98;//任务未完成
    public static final int FAIL_COLLOCT_ERRO = -99;
    /**
     * 状态码
     */
    private int status;

    /**
     * 消息
     */
    private String msg;

    /**
     * 数据
     */
    private T data;

    /**
     * 服务器时间戳
     */
    private long server_time;
    /**
     * 数据来源
     */
    private String fromData = "sn";

    /**
     * 数据来源
     */
    public String getFromData() {
        return fromData;
    }

    public void setFromData(String fromData) {
        this.fromData = fromData;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getStatus() {
        return status;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
