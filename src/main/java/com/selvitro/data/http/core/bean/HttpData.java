/*
 * Holds the server message of a response envelope, read through getMessage.
 */
package com.selvitro.data.http.core.bean;

/**
 * A response envelope as AppFragment's request callbacks receive it; the message is the server's.
 */
public class HttpData<T> {
    private String msg;

    public String getMessage() {
        return msg;
    }
}
