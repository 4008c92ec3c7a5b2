package com.cytaro.cytaro_app.event;

/**
 * Event type with no fields.
 */
public class PlaceholderEvent {
}
