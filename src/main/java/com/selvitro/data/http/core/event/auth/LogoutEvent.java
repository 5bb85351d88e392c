package com.selvitro.data.http.core.event.auth;

/**
 * The user logged out (UserStore was cleared).
 */
public class LogoutEvent {
}
