package com.selvitro.data.http.core.event;

/**
 * The user's feedback replies were marked read.
 */
public class FeedBackReadEvent {
}
