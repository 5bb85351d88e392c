/*
 * Wraps a single content string, the sample comment text, exactly as the server returned it.
 */
package com.selvitro.data.http.core.bean.order;

import java.io.Serializable;

/**
 * Data of api/common/commentRandom: a sample comment for the app store.
 */
public class GetCommentRandomBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
