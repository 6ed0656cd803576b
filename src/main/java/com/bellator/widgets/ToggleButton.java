/*
 * Implements a latching on/off button that shows one of three textures on a single unit and
 * notifies listeners when its value flips. A left press inverts the value. setValue fires
 * listeners only on a real change, but always reapplies the active or inactive texture. Moving the
 * mouse shows the hover texture while the button is off, and leaving restores the inactive one.
 */
package com.bellator.widgets;

import com.jme.image.Texture;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A simple toggle button that exhibits latching behavior when clicked.
 */
public class ToggleButton extends TextureWidget {
    /**
     * Copy-on-write, so a listener may add or remove listeners from inside toggle without
     * disturbing the loop in setValue.
     */
    private List<ToggleListener> listeners = new CopyOnWriteArrayList<ToggleListener>();

    private boolean value = false;
    private String name;

    private Texture activeTexture;
    private Texture inactiveTexture;
    private Texture hoverTexture;
    private int defaultUnit = 1;

    public ToggleButton(String title, Texture active, Texture inactive,
                        Texture hover) {
        this(title, active, inactive, hover, 1);
    }

    public ToggleButton(String title, Texture active, Texture inactive,
                        Texture hover, int unit) {
        super(title);
        this.defaultUnit = unit;
        this.activeTexture = active;
        this.inactiveTexture = inactive;
        this.hoverTexture = hover;
        this.name = title;

        if (inactive != null) {
            setSize(inactive.getImage().getWidth(), inactive.getImage()
                    .getHeight());
        }
        // The value is still false here, so no listener fires; the call only puts the inactive
        // texture on the unit.
        setValue(isValue());
    }

    public ToggleButton(String title, Texture active, Texture inactive) {
        this(title, active, inactive, inactive);
    }

    public void addToggleListener(ToggleListener listener) {
        listeners.add(listener);
    }

    public void removeToggleListener(ToggleListener listener) {
        listeners.remove(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean mousePress(boolean press, int button, float x, float y) {
        super.mousePress(press, button, x, y);
        // Only a press of button 0 toggles. The release still reaches the base widget but leaves
        // the value alone, so one click flips the value once.
        if (press && button == 0) {
            setValue(!isValue());
        }
        return !isPermeable();
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        if (this.value != value) {
            this.value = value;
            for (ToggleListener listener : listeners) {
                listener.toggle(value);
            }
        }
        if (value) {
            setTexture(activeTexture, defaultUnit);
        } else {
            setTexture(inactiveTexture, defaultUnit);
        }
    }

    @Override
    public boolean mouseMove(float x, float y) {
        if (!isValue()) {
            // The identity check skips resetting a texture that is already shown. A null hover
            // texture clears the unit while the mouse hovers.
            if (getTexture(defaultUnit) != hoverTexture) {
                setTexture(hoverTexture, defaultUnit);
            }
        }
        super.mouseMove(x, y);
        return !isPermeable();
    }

    @Override
    public void mouseOff() {
        if (!isValue()) {
            setTexture(inactiveTexture, defaultUnit);
        }
        super.mouseOff();
    }

    @Override
    public String getName() {
        return name;
    }
}
