package com.selvitro.data.http.core.bean.oss;

import java.io.Serializable;

/**
 * Data of api/common/getStsAccount.
 */
public class GetStsAccountBean implements Serializable {
}
