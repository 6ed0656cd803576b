package com.bellator.widgets;

import com.jme.math.Vector3f;
import com.jme.scene.Spatial;
import com.bellator.IResizeListener;
import com.bellator.Widget;
import com.bellator.util.Dimension;

/**
 * The SpatialWidget is a Widget that is backed by a Spatial which is positioned in this Widgets
 * position.
 * 
 *
 */
public class SpatialWidget extends Widget {
	private Spatial spatial;
	
	/**
	 * Creates a SpatialWidget with the given name and Spatial. NOTE: This assumes that the Spatial handles
	 * it's own scaling.
	 * 
	 * @param name The name of this SpatialWidget.
	 * @param spatial The spatial to link with this widget.
	 */
	public SpatialWidget(String name, Spatial spatial) {
		this(name, spatial, false);
	}
	
	/**
	 * Creates a SpatialWidget with the given name and Spatial. NOTE: You can either pass true into scaleToWidget here or
	 * manually set the scale of the Spatial in the JME way and then call updateGeometricState(0.0f, true).
	 * 
	 * @param name The name of this SpatialWidget.
	 * @param spatial The spatial to link with this widget.
	 * @param scaleToWidget If true, the spatial will be scaled to the content size of the widget whenever it is resized. <b>NOTE:</b> Using this will -change- any scale factor.
	 */
	public SpatialWidget(String name, Spatial spatial, boolean scaleToWidget) {
		super(name);
		this.spatial = spatial;
		// This is the same cull value ToolTipWidget uses to show its node.
		spatial.setCullMode(0);
		
		// Scale the model to take up as much space as the widget.
		if(scaleToWidget) {
			// On every resize the scale is overwritten with the content size, and z stays 1.
			// Example: content 64 x 32 gives a scale of (64, 32, 1).
			super.addResizeListener(new IResizeListener() {
				@Override
				public void resize(Dimension size) {
					SpatialWidget.this.getSpatial().getLocalScale().set(SpatialWidget.this.getSpacingAppearance().getContentWidth(),
												 SpatialWidget.this.getSpacingAppearance().getContentHeight(), 1.0f);
					SpatialWidget.this.getSpatial().updateGeometricState(0.0f, true); // Update the translations.
				}
			});
		}
	}
	
	@Override
	public void setPosition(Vector3f position) {
		// The spatial sits at the widget position plus half its size. Example: position (10, 20)
		// and size 100 x 40 give (60, 40), which centres an origin-centred spatial.
		getSpatial().getLocalTranslation()
			.set(position) // Set to the given position of the Widget.
			.addLocal(this.getWidth() / 2.0f, this.getHeight() / 2.0f, 0.0f); // Offset by half of the widget's width / height.
		// Refreshes world transforms so the new translation takes effect right away.
		getSpatial().updateGeometricState(0.0f, true);
	}
	
	public Spatial getSpatial() {
		return this.spatial;
	}
}
