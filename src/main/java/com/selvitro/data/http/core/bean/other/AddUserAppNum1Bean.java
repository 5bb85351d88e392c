package com.selvitro.data.http.core.bean.other;

import java.io.Serializable;

/**
 * Data of api/user/addUserAppNum.
 */
public class AddUserAppNum1Bean implements Serializable {
}
