package com.selvitro.data.http.core.bean.other;

import java.io.Serializable;

/**
 * One purchase of the user.
 */
public class PurchaseHistoryBean implements Serializable {
}
