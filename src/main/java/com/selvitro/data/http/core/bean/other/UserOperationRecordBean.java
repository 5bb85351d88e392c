package com.selvitro.data.http.core.bean.other;

import java.io.Serializable;

/**
 * One operation record of the user.
 */
public class UserOperationRecordBean implements Serializable {
}
