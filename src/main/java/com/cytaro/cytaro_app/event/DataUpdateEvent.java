/*
 * Payload-free event posted after the serial records are rewritten in the database.
 */
package com.cytaro.cytaro_app.event;

public class DataUpdateEvent {
    public DataUpdateEvent() {
    }
}
