package com.selvitro.data.http.core.event.simulation;

/**
 * The local drafts changed.
 */
public class LocalDataChangeEvent {
}
