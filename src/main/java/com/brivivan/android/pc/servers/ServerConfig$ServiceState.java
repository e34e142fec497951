/*
 * The values are in life-cycle order; ServerCustomIniter treats only listening as serving.
 */
package com.brivivan.android.pc.servers;

/**
 * Life cycle of the PC servers, kept in ServerConfig.serviceState.
 */
public enum ServerConfig$ServiceState {
    starting, listening, stoping, stopped;
}
