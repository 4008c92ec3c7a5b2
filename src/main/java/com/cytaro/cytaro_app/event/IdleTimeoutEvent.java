package com.cytaro.cytaro_app.event;

/**
 * Posted on the bus when the idle timer reaches its limit.
 */
public class IdleTimeoutEvent {
}
