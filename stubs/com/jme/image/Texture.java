/*
 * Stand-in for jME 1.0's com.jme.image.Texture, which no registry here serves.
 * It keeps its image and the modes it is given.
 */
package com.jme.image;

import com.jme.renderer.ColorRGBA;

public class Texture {
    private int apply;
    private int wrap;
    private int filter;
    private int mipmapState;
    private ColorRGBA blendColor;
    private Image image;

    public void setApply(int apply) {
        this.apply = apply;
    }

    public int getApply() {
        return apply;
    }

    public void setWrap(int wrap) {
        this.wrap = wrap;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setMipmapState(int mipmapState) {
        this.mipmapState = mipmapState;
    }

    public void setBlendColor(ColorRGBA blendColor) {
        this.blendColor = blendColor;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }
}
