/*
 * Selects the bottom button: LOGIN shows the login return, and CENTER shows the unbind button.
 */
package com.cytaro.cytaro_app.motp;

public enum MotpMode {
    LOGIN,
    CENTER
}
