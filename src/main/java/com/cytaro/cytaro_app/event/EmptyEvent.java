/*
 * Event type with no fields.
 */
package com.cytaro.cytaro_app.event;

public final class EmptyEvent {

}
