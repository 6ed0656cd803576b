/*
 * Stand-in for jME 1.0's com.jme.image.Image, which no registry here serves.
 * It keeps a size and its pixels, four bytes each in the order red, green, blue, alpha, rows
 * from the top.
 */
package com.jme.image;

import java.nio.ByteBuffer;

public class Image {
    private int width;
    private int height;
    private ByteBuffer data;

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setData(ByteBuffer data) {
        this.data = data;
    }

    public ByteBuffer getData() {
        return data;
    }
}
