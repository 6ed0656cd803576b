package com.bellator.widgets;

/**
 * Listener notified when a toggle widget changes its value.
 */
public interface ToggleListener {
    /**
     * Called when the element is toggled on or off.
     *
     * @param value true if enabled, false if disabled.
     */
    void toggle(boolean value);
}
