package com.selvitro.data.http.core.bean.main;

import java.io.Serializable;

/**
 * Data of api/user/getMarketingResult.
 */
public class GetMarketingResultBean implements Serializable {
}
