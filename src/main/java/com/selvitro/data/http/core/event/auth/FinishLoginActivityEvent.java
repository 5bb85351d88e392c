package com.selvitro.data.http.core.event.auth;

/**
 * Close the login screens.
 */
public class FinishLoginActivityEvent {
}
