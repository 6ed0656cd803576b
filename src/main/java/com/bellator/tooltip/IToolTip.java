package com.bellator.tooltip;

import com.bellator.IWidget;

/**
 * Companion interface for ToolTipWidgets and DelayedToolTipWidgets.
 * 
 *
 */
public interface IToolTip {
	/**
	 * Show the tooltip with the given text message in worldspace location coordinates.
	 * 
	 * @param owner The Widget that owns this tooltip.
	 * @param toolTip The tooltip text to show.
	 * @param worldPositionX The x position in worldspace to display the tooltip at.
	 * @param worldPositionY The y position in worldspace to display the tooltip at.
	 */
	public void showToolTip(IWidget owner, String toolTip, float worldPositionX, float worldPositionY);
	
	/**
	 * Hide the tooltip.
	 * 
	 * @param widget The widget that currently "owns" the tooltip.
	 */
	public void hideToolTip(IWidget widget);
}
