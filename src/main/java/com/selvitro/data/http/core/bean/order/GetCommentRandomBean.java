package com.selvitro.data.http.core.bean.order;

import java.io.Serializable;

/**
 * Data of api/common/commentRandom.
 */
public class GetCommentRandomBean implements Serializable {
}
