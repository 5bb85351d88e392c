package com.selvitro.data.http.core.event.simulation;

/**
 * Open the user's own circuits.
 */
public class GoMySimulationEvent {
}
