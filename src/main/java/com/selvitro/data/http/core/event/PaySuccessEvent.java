package com.selvitro.data.http.core.event;

/**
 * A payment was confirmed and the user info refreshed.
 */
public class PaySuccessEvent {
}
