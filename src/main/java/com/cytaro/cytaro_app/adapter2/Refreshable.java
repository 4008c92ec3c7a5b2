/*
 * Single-method contract for components that can be asked to refresh.
 */
package com.cytaro.cytaro_app.adapter2;

public interface Refreshable {
    void refresh();
}
