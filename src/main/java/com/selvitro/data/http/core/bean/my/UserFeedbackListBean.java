package com.selvitro.data.http.core.bean.my;

import java.io.Serializable;

/**
 * One feedback entry of the user.
 */
public class UserFeedbackListBean implements Serializable {
}
