/*
 * Holds the update check's status code and its content text as received, read-only;
 * AppNewVersionEvent carries the whole bean.
 */
package com.selvitro.data.http.core.bean.other;

import java.io.Serializable;

/**
 * The update check: status 2 newer, 3 to 5 show the dialog.
 */
public class SoftUpdateBean implements Serializable {
    private int status;
    private String content;

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
