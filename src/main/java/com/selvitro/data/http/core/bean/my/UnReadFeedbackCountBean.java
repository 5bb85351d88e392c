package com.selvitro.data.http.core.bean.my;

import java.io.Serializable;

/**
 * Data of api/user/userUnreadFeedbackCount.
 */
public class UnReadFeedbackCountBean implements Serializable {
}
