package com.selvitro.data.http.core.event.auth;

/**
 * The stored user info was refreshed.
 */
public class UpdataUserInfoEvent {
}
