package com.cytaro.cytaro_app.home.swipe;

/**
 * Layout orientation types.
 */
public enum LayoutType
{
    /**
     * Vertical layout (or list scrolling).
     */
    VERTICAL,

    /**
     * Horizontal layout (or horizontal list scrolling).
     */
    HORIZONTAL,

    /**
     * Grid layout.
     */
    GRID
}
