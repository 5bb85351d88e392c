package com.selvitro.data.http.core.bean.main;

import java.io.Serializable;

/**
 * Data of api/Common/getAccount.
 */
public class GetAccountBean implements Serializable {
}
