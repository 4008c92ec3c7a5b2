/*
 * Class with no members.
 */
package com.cytaro.cytaro_app.event;

public final class Events {

}
