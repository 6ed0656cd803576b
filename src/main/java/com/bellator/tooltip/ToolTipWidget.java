package com.bellator.tooltip;

import com.jme.scene.Node;
import com.bellator.Container;
import com.bellator.IWidget;
import com.bellator.layout.BorderLayout;
import com.bellator.widgets.TextWidget;

/**
 * This class is a simple ToolTipWidget frontend (metacontainer?) that takes a string and displays that in a
 * TextWidget positioned at the world coordinates specified.
 * When the tooltip is to be hidden we just set the culling of the metacontainer's Node to visible = false.
 * 
 *
 */
public class ToolTipWidget extends Container implements IToolTip {
	private IWidget owner = null;
	private String toolTip = "";
	/**
	 * Built from the empty initial string. setToolTip later only stores the field, so the
	 * displayed text changes only through showToolTip.
	 */
	protected TextWidget toolTipText = new TextWidget(toolTip);
	
	/**
	 * Creates a new ToolTipWidget with the default name of "ToolTip".
	 */
	public ToolTipWidget() {
		this("ToolTip");
	}
	
	/**
	 * Creates a new ToolTipWidget with the given name.
	 * 
	 * @param name The name for this widget.
	 */
	public ToolTipWidget(String name) {
		super(name, new Node(name), new BorderLayout());
		
		// Add the text widget.
		this.addWidget(toolTipText);
		// Lays out once so the text widget is placed before the first show.
		this.layout();
		
		this.getSpatial().setZOrder(-1024, true);
		// This is the same cull value setToolTipVisible(false) uses, so a new tooltip starts
		// hidden.
		this.getSpatial().setCullMode(2);
	}
	
	/**
	 * Gets the owner of this tool tip.
	 * 
	 * @return The owner
	 */
	public IWidget getOwner() {
		return this.owner;
	}
	
	/**
	 * Sets the owner for this tool tip.
	 * 
	 * @param widget The owner
	 */
	public void setOwner(IWidget widget) {
		this.owner = widget;
	}
	
	/**
	 * Gets the current tool tip text. If there
	 * is no tool tip text this should return an
	 * empty string so that any queries to check
	 * if there is a tool tip set result as true.
	 * 
	 * @return The tool tip text.
	 */
	@Override
	public String getToolTip() {
		return this.toolTip;
	}
	
	/**
	 * Sets the text for this toopTip.
	 * 
	 * @param str The string to set the tool tip to.
	 */
	@Override
	public void setToolTip(String str) {
		this.toolTip = str;
	}
	
	/**
	 * Show the tooltip. This method simple sets the culling of the Node to visible and sets the position of the tooltip.
	 * A null owner hides the tooltip.
	 */
	@Override
	public void showToolTip(IWidget owner, String text, float worldPositionX, float worldPositionY) {
		// A null text is stored as "" so getToolTip does not return null after this call.
		if(text == null) {
			this.toolTip = "";
		} else {
			this.toolTip = text;
		}
		
		// A null owner hides the tooltip and clears the owner. Position and text are left
		// untouched.
		if(owner == null) {
			this.setToolTipVisible(false);
			this.owner = owner;
			return;
		} else {
			this.owner = owner;
			this.setToolTipVisible(true);
			// Draw the tooltip at the specified worldspace position.
			this.setWorldPosition(worldPositionX, worldPositionY);
			this.toolTipText.setText(this.toolTip);
			// The child's min size is updated before this container's, so the container can size
			// to the new text. Then both are laid out in the same order.
			this.toolTipText.updateMinSize();
			this.updateMinSize();
			this.toolTipText.layout();
			this.layout();
		}
	}
	
	/**
	 * This actually shows / hides the tool tip. 
	 * 
	 * @param visible True for showing the tooltip, false for hiding.
	 */
	public void setToolTipVisible(boolean visible) {
		if(visible == true) {
			this.getSpatial().setCullMode(0);
		} else {
			this.getSpatial().setCullMode(2);
		}
	}
	
	/**
	 * Typical function to hide the ToolTip.
	 */
	@Override
	public void hideToolTip(IWidget widget) {
		// Only the current owner can hide. A stale hide from a previous owner leaves the new
		// owner's tooltip showing.
		if(this.owner == widget) {
			this.setToolTipVisible(false);
			this.owner = null;
		}
	}
}
