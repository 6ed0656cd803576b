package com.bellator.widgets;

import com.jme.math.Vector3f;
import com.bellator.IWidget;
import com.bellator.tooltip.ToolTipWidget;

import java.util.Timer;
import java.util.TimerTask;

/**
 * This is a tooltip class that allows for a delay in being displayed. Assuming other
 * widgets use ToolTip's properly when moving from one widget to another the tooltip
 * will also change over. There is also a delay when hiding the tooltip which can be
 * set to the same or similar value as that of the display delay, but it's not required.
 * 
 *
 */
public class DelayedToolTipWidget extends ToolTipWidget {
	private long displayDelay  = 0L;
	private long hideDelay = 0L;
	private IWidget requestOwner = null;
	private String requestToolTip = "";
	private float requestX = 0.0f;
	private float requestY = 0.0f;
	/**
	 * One daemon thread runs every delayed task in turn and does not keep the JVM alive. Tasks run
	 * on that thread, not the caller's, holding this widget's lock like the request methods.
	 */
	private Timer timer = new Timer(true); // True for daemon.
	private TimerTask currentShowRequest = null;
	private TimerTask currentHideRequest = null;


	/**
	 * Creates a new DelayedToolTipWidget with the default name and delays.
	 */
	public DelayedToolTipWidget() {
		// Defaults: show after 750 ms, hide after 1000 ms.
		this("DelayedToolTip", 750, 1000);
	}
	
	/**
	 * Creates a new DelayedToolTipWidget with the default name and the given display delay and hide delay.
	 * @param displayDelay The time to delay displaying in milliseconds.
	 * @param hideDelay The time to delay hiding the tooltip in milliseconds.
	 */
	public DelayedToolTipWidget(long displayDelay, long hideDelay) {
		this("DelayedToolTip", displayDelay, hideDelay);
	}
	
	/**
	 * Creates a new DelayedToolTipWidget with the given name, display delay, and hide delay.
	 * 
	 * @param name The name for this widget.
	 * @param displayDelay The time to delay displaying in milliseconds.
	 * @param hideDelay The time to delay hiding the tooltip in milliseconds.
	 */
	public DelayedToolTipWidget(String name, long displayDelay, long hideDelay) {
		super(name);
		this.displayDelay = displayDelay;
		this.hideDelay = hideDelay;
	}
	
	/**
	 * ToolTip shouldn't interact with the mouse.
	 */
	@Override
	public IWidget getInternalWidget(float x, float y) {
		// Returns null from every hit test so the tooltip never takes mouse events from the
		// widgets under it.
		return null;
	}
	
	@Override
	public IWidget getWidget(float x, float y) {
		return null;
	}
	
	@Override
	public boolean testCollision(Vector3f point) {
		return false;
	}
	
	/**
	 * This function is used to hide the tool tip. It should be called by the owner of the tool tip (no
	 * other place is to call this to insure correct operation) and is passed a IWidget reference for the
	 * owner.
	 * 
	 * @param widget The widget that currently "owns" the tooltip.
	 */
	@Override
	public synchronized void hideToolTip(IWidget widget) {
		if(super.getOwner() == widget || widget == null) {
			// final to have scope inside anonymous TimerTask for hide / cancel.
			final IWidget currentOwner = this.getOwner();
			
			// Only one hide may be pending. A new request replaces the old one and restarts the
			// delay.
			if(this.currentHideRequest != null) {
				try {
					this.currentHideRequest.cancel();
					this.currentHideRequest = null;
				} catch (NullPointerException e) {
					
				}
			}
			
			this.currentHideRequest = new TimerTask() {
				public void run() {
					synchronized (DelayedToolTipWidget.this) {
						// A request cancelled or replaced while this task waited does nothing.
						if (currentHideRequest != this)
							return;
						forceHideToolTip(currentOwner);
						currentHideRequest = null;
					}
				}
			};
			
			if(this.currentHideRequest != null && this.timer != null) {
				this.timer.schedule(this.currentHideRequest, this.hideDelay);
			}
		}
		
		// Leaving a widget before its display delay expires cancels its pending show, so no
		// tooltip appears.
		if(widget == this.requestOwner) {
			if(this.currentShowRequest != null) {
				// Cancel the current tooltip show request since we don't want to see a tooltip just because we moved the mouse around.
				this.currentShowRequest.cancel();
				this.currentShowRequest = null;
				this.requestOwner = null;
			}
		}
	}
	
	/**
	 * Request to display the tool tip by passing in a Widget reference, a tooltip description (text) and where to display it.
	 * The tooltip is shown after the display delay; repeated calls by the same owner before then only update
	 * the pending request.
	 * 
	 * @param requestOwner The IWidget doing the displaying of the tooltip.
	 * @param requestToolTip The text to display in a tooltip.
	 * @param requestX The X coordinate to display this tooltip.
	 * @param requestY The Y coordinate to display this tooltip.
	 */
	@Override
	public synchronized void showToolTip(IWidget requestOwner, String requestToolTip, float requestX, float requestY) {
		if(requestOwner != super.getOwner()) {
			// Hide the tooltip of the previous owner.
			this.hideToolTip(super.getOwner());
			
			// If this owner already has a pending request, just update its parameters.
			if(requestOwner == this.requestOwner) {
				if(this.requestOwner == super.getOwner()) {
					return;	
				} else {
					// The pending task reads these fields when it runs. Updating them changes what
					// is shown without restarting the delay.
					this.requestX = requestX;
					this.requestY = requestY;
					this.requestToolTip = requestToolTip;
					return;
				}
			}
			
			if(this.currentShowRequest != null) {
				// Cancel the current ToolTip request.
				this.currentShowRequest.cancel();
				this.currentShowRequest = null;
			}
			
			
			
			// Create the timer task for showing the ToolTip after the display delay.
			this.requestOwner = requestOwner;
			this.requestToolTip = requestToolTip;
			this.requestX = requestX;
			this.requestY = requestY;
			// Fields are read through DelayedToolTipWidget.this at run time, not captured, so
			// later parameter updates apply. requestOwner is cleared once shown.
			this.currentShowRequest = new TimerTask() {
				public void run() {
					synchronized (DelayedToolTipWidget.this) {
						if (currentShowRequest != this)
							return;
						forceShowToolTip(DelayedToolTipWidget.this.requestOwner, DelayedToolTipWidget.this.requestToolTip,
								DelayedToolTipWidget.this.requestX, DelayedToolTipWidget.this.requestY);
						DelayedToolTipWidget.this.requestOwner = null;
						currentShowRequest = null;
					}
				}
			};
			
			this.timer.schedule(this.currentShowRequest, this.displayDelay);
		} else {
			// The requesting widget already owns the tooltip, so keep it shown and drop any pending requests.
			if(this.currentHideRequest != null) {
				// Cancel the hide request;
				this.currentHideRequest.cancel();
				this.currentHideRequest = null;
			}
			
			// Remove any show requests.
			if(this.currentShowRequest != null) {
				this.currentShowRequest.cancel();
				this.currentShowRequest = null;
			}
			
			this.requestOwner = null;
		}
	}
	
	/**
	 * Forces the display / instant show of the tool tip. Super.showToolTip() can be called as well.
	 * 
	 * @param owner The IWidget doing the displaying of the tooltip.
	 * @param text The text to display in a tooltip.
	 * @param worldPositionX The X coordinate to display this tooltip.
	 * @param worldPositionY The Y coordinate to display this tooltip.
	 */
	public synchronized void forceShowToolTip(IWidget owner, String text, float worldPositionX, float worldPositionY) { 
		// Cancel ANY requests.
		if(this.currentHideRequest != null) {
			this.currentHideRequest.cancel();
			this.currentHideRequest = null;
		}
		
		// Cancels both kinds of request so neither can later override this immediate show. This is
		// also called from the show task itself.
		if(this.currentShowRequest != null) {
			this.currentShowRequest.cancel();
			this.currentShowRequest = null;
		}
		super.showToolTip(owner, text, worldPositionX, worldPositionY);
	}
	
	/**
	 * Forces the hide of the tooltip
	 * 
	 * @param widget The IWidget that's responsible for hiding the tooltip.
	 */
	public void forceHideToolTip(IWidget widget) {
		// The base class hides only if widget is the current owner.
		super.hideToolTip(widget);
	}
}
