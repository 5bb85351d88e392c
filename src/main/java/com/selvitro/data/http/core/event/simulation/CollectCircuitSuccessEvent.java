package com.selvitro.data.http.core.event.simulation;

/**
 * A circuit was collected.
 */
public class CollectCircuitSuccessEvent {
}
