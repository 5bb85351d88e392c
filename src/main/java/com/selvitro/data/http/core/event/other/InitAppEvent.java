package com.selvitro.data.http.core.event.other;

/**
 * The user agreed to the privacy terms: start the app.
 */
public class InitAppEvent {
}
