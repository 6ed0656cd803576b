package com.bellator.widgets;

import com.jme.image.Texture;
import com.jme.renderer.ColorRGBA;
import com.bellator.util.PaintableImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * A container class that simplifies basic background / solid texture handling by
 * taking a color in the constructor and creating a 1x1 *solid colored* image
 * that the texture maps to in this container. This avoids
 * needing to create the java/jME image and handle the texture states
 * manually...just a simple
 * new SolidColorTextureContainer(Color.BLACK);
 * 
 *
 */
public class SolidColorTextureContainer extends TextureContainer {
	
	public SolidColorTextureContainer(final Color color) {
		super();
		PaintableImage map = new PaintableImage(1, 1, true) {
			private static final long serialVersionUID = 1L;
			@Override
			public void paint(Graphics2D g) {
				// The colour is captured from the constructor argument, so every repaint draws the
				// same colour.
				g.setColor(color); // Set the *fore*ground color.
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				// The rectangle covers the whole 1x1 image, so every sampled texel is this colour.
				g.fillRect(0, 0, 1, 1);
			}
		};
		
		Texture texture = new Texture();
		texture.setApply(2);
		// An opaque white blend colour is set before the image is attached.
		texture.setBlendColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
		texture.setFilter(0);
		texture.setImage(map);
		texture.setMipmapState(0);
		
		// Calls the base setTexture directly, bypassing any override in this class.
		super.setTexture(texture);
	}

}
