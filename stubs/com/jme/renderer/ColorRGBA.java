/*
 * Stand-in for jME 1.0's com.jme.renderer.ColorRGBA, which no registry here serves.
 * It holds the four components it is given.
 */
package com.jme.renderer;

public class ColorRGBA {
    public float r;
    public float g;
    public float b;
    public float a;

    public ColorRGBA(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
