/*
 * Stand-in for jME 1.0's com.jme.system.DisplaySystem, which no registry here serves.
 * It opens no display: it only hands out the one renderer.
 */
package com.jme.system;

import com.jme.renderer.Renderer;

public class DisplaySystem {
    private static final DisplaySystem displaySystem = new DisplaySystem();

    private final Renderer renderer = new Renderer();

    public static DisplaySystem getDisplaySystem() {
        return displaySystem;
    }

    public Renderer getRenderer() {
        return renderer;
    }
}
