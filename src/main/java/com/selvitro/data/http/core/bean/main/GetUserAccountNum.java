package com.selvitro.data.http.core.bean.main;

import java.io.Serializable;

/**
 * One entry of api/Account/getUserAccountNumList.
 */
public class GetUserAccountNum implements Serializable {
}
