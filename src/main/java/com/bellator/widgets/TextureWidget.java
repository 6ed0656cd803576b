/*
 * Renders textures on a quad that fills a widget, and reports a settable minimum content size for
 * layout. The quad hangs under the widget's own node, and a resize listener scales that node
 * rather than the quad. Textures are set or removed per unit on one texture state, and each change
 * refreshes the quad's render state.
 */
package com.bellator.widgets;

import com.jme.image.Texture;
import com.jme.scene.Node;
import com.jme.scene.Spatial;
import com.jme.scene.shape.Quad;
import com.jme.scene.state.TextureState;
import com.jme.system.DisplaySystem;
import com.bellator.IResizeListener;
import com.bellator.Widget;
import com.bellator.util.Dimension;

/**
 * A simple widget which renders a texture in its background.
 */
public class TextureWidget extends Widget {
    private Node spatial;

    protected Quad background;
    private TextureState backgroundTexture;

    /**
     * Stays 1 by 1 until a caller sets a size taken from its content.
     */
    private Dimension minContentSize = new Dimension(1,1);

    public TextureState getBackgroundTexture() {
        return backgroundTexture;
    }

    public TextureWidget() {
        this("Texture Widget");
    }

    public void setMinContentSize(Dimension dimension) {
        minContentSize = dimension;
        updateMinSize();
    }

    @Override
    public Dimension getMinContentSize() {
        return minContentSize;
    }

    public TextureWidget(String name) {
        super(name);
        background = new Quad("TextureWidget", 1, 1);
        // Shifting the centred 1 by 1 quad by half a unit makes it span 0 to 1 on both axes.
        // Scaling the node by width and height then covers exactly 0 to width and 0 to height.
        background.getLocalTranslation().set(.5f, .5f, 0f);
        backgroundTexture = DisplaySystem.getDisplaySystem().getRenderer().createTextureState();
        background.copyTextureCoords(0,0, 1);
        background.setCullMode(0);
        background.setRenderState(backgroundTexture);
        background.updateRenderState();
        spatial = new Node();
        spatial.attachChild(background);
        spatial.updateWorldVectors();
        spatial.updateRenderState();
        spatial.setCullMode(0);
        super.addResizeListener(new IResizeListener() {
            public void resize(Dimension source) {
                // Scaling the node also scales the quad. For example, 80 by 20 of content with 4
                // of padding on each side gives scale (88, 28).
                getSpatial().getLocalScale().set(getSpacingAppearance()
                        .getContentWidth()
                        + getSpacingAppearance().getPadding().getLeftPlusRight(),
                        getSpacingAppearance().getContentHeight()
                                + getSpacingAppearance().getPadding()
                                        .getBottomPlusTop(), 1);
               getSpatial().updateGeometricState(0, true);
               getSpatial().updateRenderState();
            }
        });
    }

    public void removeTexture(int textureUnit) {
        backgroundTexture.removeTexture(textureUnit);
        background.updateRenderState();
    }

    public void setTexture(Texture texture, int textureUnit) {
        // Unit 0's texture coordinates are copied into the target unit first, so a texture on any
        // unit spans the whole quad. A null texture clears the unit instead.
        background.copyTextureCoords(0, 0, textureUnit);
        if (texture != null) {
            backgroundTexture.setTexture(texture, textureUnit);
        } else {
            removeTexture(textureUnit);
        }
        background.updateRenderState();
    }

    public Texture getTexture(int textureUnit) {
        return backgroundTexture.getTexture(textureUnit);
    }

    public void setTexture(Texture texture) {
        setTexture(texture, 0);
    }

    public Node getSpatial() {
        return spatial;
    }

    public Spatial getBackgroundSpatial() {
        return background;
    }
}
