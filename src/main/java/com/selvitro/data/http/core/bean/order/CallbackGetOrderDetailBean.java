/*
 * Carries only an order's pay status; an unset field reads as 0, which is not the paid value.
 */
package com.selvitro.data.http.core.bean.order;

import java.io.Serializable;

/**
 * An order's state; pay_status 2 is paid.
 */
public class CallbackGetOrderDetailBean implements Serializable {
    private int pay_status;

    public int getPay_status() {
        return pay_status;
    }
}
