/*
 * Draws a textured quad behind a container's children and keeps it sized to the container. The
 * constructor builds the quad and its texture state, attaches the quad to the container's spatial
 * and registers a resize listener that rescales it. setTexture then puts textures into that one
 * state on a chosen unit.
 */
package com.bellator.widgets;

import com.jme.image.Texture;
import com.jme.scene.Spatial;
import com.jme.scene.shape.Quad;
import com.jme.scene.state.TextureState;
import com.jme.system.DisplaySystem;
import com.bellator.Container;
import com.bellator.IResizeListener;
import com.bellator.util.Dimension;

/**
 * A simple container widget with a textured quad as the background of the container.
 */
public class TextureContainer extends Container {
    protected Quad background;
    private TextureState backgroundTexture;

    public TextureState getBackgroundTexture() {
        return backgroundTexture;
    }

    public Spatial getBackgroundSpatial() {
        return background;
    }

    public TextureContainer() {
        super.setPermeable(false);
        // The quad is 1 by 1 and centred on the origin, so scaling it by the size and translating
        // it by half the size puts its corner at the origin. For example, a 100 by 40 container
        // gives scale (100, 40) and translation (50, 20).
        background = new Quad("TextureWidget", 1, 1);
        background.getLocalScale().set(getWidth(), getHeight(), 1.0f);
        background.getLocalTranslation().set(getWidth() / 2f, getHeight() / 2f, 1f);
        background.setCullMode(0);
        backgroundTexture = DisplaySystem.getDisplaySystem().getRenderer().createTextureState();
        // Unit 1 gets the same texture coordinates as unit 0, so a texture placed on unit 1 covers
        // the quad the same way.
        background.copyTextureCoords(0,0, 1);
        background.setZOrder(1024);
        background.setRenderState(backgroundTexture);
        getSpatial().attachChild(background);
        getSpatial().updateWorldVectors();
        getSpatial().updateRenderState();
        background.updateRenderState();
        super.addResizeListener(new IResizeListener() {
            public void resize(Dimension dimension) {
                Dimension d = new Dimension(getSpacingAppearance().getContentSize());
                // The scale uses content plus padding, while the translation below still uses the
                // full width and height.
                background.getLocalScale().set(d.getWidth() + getSpacingAppearance().getPadding().getLeftPlusRight(), d.getHeight() + getSpacingAppearance().getPadding().getBottomPlusTop(), 1);
                background.getLocalTranslation().set(getWidth() / 2f, getHeight() / 2f, 1f);
                getSpatial().updateGeometricState(0, true);
            }
        });
    }

    public void setTexture(Texture texture, int unit) {
        backgroundTexture.setTexture(texture, unit);
        background.updateRenderState();
    }

    public void setTexture(Texture texture) {
        setTexture(texture, 0);
    }
}
