package com.bellator.widgets;

import com.jme.image.Texture;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SimpleButton class is a simple Button implementation that is not backed by any sort of AppearanceProvider
 * and does it's own state management. Whether mouse events are passed on to lower widgets depends on
 * whether this button is permeable.
 * 
 *
 */
public class SimpleButton extends TextWidget {
	/**
	 * Copy-on-write lets a listener add or remove listeners inside buttonPressed. Iteration works
	 * on a snapshot.
	 */
	private List<SimpleButtonListener> listeners = new CopyOnWriteArrayList<SimpleButtonListener>();
	private Texture activeTexture;
	private Texture inactiveTexture;
	private Texture hoverTexture;
	
	/**
	 * Creates a new SimpleButton with the given name, active, inactive, and hover textures.
	 * 
	 * @param name The name for this widget.
	 * @param activeTexture The "depressed" texture.
	 * @param inactiveTexture The "default" texture.
	 * @param hoverTexture The texture for when the mouse is over the button.
	 */
	public SimpleButton(String name, Texture activeTexture, Texture inactiveTexture, Texture hoverTexture) {
		super(name);
		this.activeTexture = activeTexture;
		this.inactiveTexture = inactiveTexture;
		this.hoverTexture = hoverTexture;
		// A new button shows the inactive texture on unit 0.
		this.setTexture(inactiveTexture, 0);
	}
	
	/**
	 * Creates a new SimpleButton with the default name of "SimpleButton".
	 * 
	 * @param activeTexture
	 * @param inactiveTexture
	 * @param hoverTexture
	 */
	public SimpleButton(Texture activeTexture, Texture inactiveTexture, Texture hoverTexture) {
		this("SimpleButton", activeTexture, inactiveTexture, hoverTexture);
	}
	
	/**
	 * Creates a new SimpleButton with a default name of "SimpleButton" and no separate mouse hover texture. 
	 * 
	 * @param activeTexture The texture for when the button acts as "pressed".
	 * @param inactiveTexture The texture for when the button acts as "normal".
	 */
	public SimpleButton(Texture activeTexture, Texture inactiveTexture) {
		// With no hover texture, hovering shows the inactive texture, so the button looks
		// unchanged.
		this("SimpleButton", activeTexture, inactiveTexture, inactiveTexture);
	}
	
	/**
	 * Creates a new SimpleButton with the given name and no separate mouse hover texture. 
	 * 
	 * @param name The name of the button.
	 * @param activeTexture The texture for when the button acts as "pressed".
	 * @param inactiveTexture The texture for when the button acts as "normal" and on mouse hover.
	 */
	public SimpleButton(String name, Texture activeTexture, Texture inactiveTexture) {
		this(name, activeTexture, inactiveTexture, inactiveTexture);
	}
	
	/**
	 * Creates a textureless button given a name.
	 * 
	 * @param name The name of the button.
	 */
	public SimpleButton(String name) {
		// All three textures stay null, so the null checks below skip every texture change.
		super(name); 
	}
	
	/**
	 * Adds a button listener to this button so when it's clicked something can happen.
	 * @param listener The SimpleButtonListener to add.
	 */
	public void addButtonListener(SimpleButtonListener listener) {
		this.listeners.add(listener);
	}
	
	/**
	 * Removes the given listener from this button so when it's clicked something -can't- happen.
	 * @param listener The listener to remove.
	 */
	public void removeButtonListener(SimpleButtonListener listener) {
		this.listeners.remove(listener);
	}
	
	/**
	 * Removes ALL of the listeners from this button.
	 */
	public void clearListeners() {
		this.listeners.clear();
	}
	
	/**
	 * Sets all the button states (down hover and up) to be the same texture so that the texture of the button doesn't change.
	 * @param texture The texture to set all the button states to.
	 */
	public void setAllButtonTextues(Texture texture) {
		this.hoverTexture = texture;
		this.inactiveTexture = texture;
		this.activeTexture = texture;
		this.setTexture(this.inactiveTexture, 0);
	}
	
	/**
	 * JME specific: Handles a mouse press or release. When "this" is pressed with the left button
	 * the "active" texture is set and any listeners are notified.
	 * 
	 * When it's released it's set back to the hover or "inactive" texture.
	 * 
	 * @param pressed True if the mouse is pressed, false if it is released.
	 * @param button The ID of the button being pressed.
	 * @param x The worldspace screen coordinate of where the mouse was pressed.
	 * @param y The worldspace screen coordinate of where the mouse was pressed.
	 * @return True if the event should not be passed on to lower widgets.
	 */
	@Override
	public boolean mousePress(boolean pressed, int button, float x, float y) {
		// Base handling runs first for every button and both press and release.
		super.mousePress(pressed, button, x, y);
		// Only a press of button 0 shows the active texture and notifies listeners. Listeners fire
		// on press, not on release.
		if(pressed == true && button == 0) {
			if(this.activeTexture != null) {
				this.setTexture(this.activeTexture, 0);
			}
			for(SimpleButtonListener listener : this.listeners) {
				listener.buttonPressed();
			}
		} else if(button == 0 && this.hoverTexture != null && this.inactiveTexture != null){
			if(this.isMouseTouching() == true) {
				this.setTexture(this.hoverTexture, 0);
			} else {
				this.setTexture(this.inactiveTexture, 0);
			}
		}
		
		// A non-permeable button consumes the event.
		return !this.isPermeable();
	}
	
	/**
	 * Method override to set the button back to the inactive texture when the mouse leaves it.
	 */
	@Override
	public void mouseOff() {
		// Resets to inactive even while the button is held.
		if(this.inactiveTexture != null) {
			this.setTexture(this.inactiveTexture, 0);
		}
		
		super.mouseOff();
	}
	
	/**
	 * Method override so when the mouse moves the button knows so the texture can be updated.
	 * @return True if the event should not be passed on to lower widgets.
	 */
	@Override
	public boolean mouseMove(float x, float y) {
		// This is a reference comparison. If the active and hover textures are the same object, as
		// after setAllButtonTextues, hover never replaces it.
		if(this.hoverTexture != null && this.getTexture(0) != this.activeTexture) { // Don't set the hover texture if the button is currently pressed.
			this.setTexture(this.hoverTexture, 0);
		}
		
		super.mouseMove(x, y);
		return !this.isPermeable();
	}
}
