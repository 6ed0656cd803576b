/*
 * Stand-in for jME 1.0's com.jme.renderer.Renderer, which no registry here serves.
 * It draws nothing: it only creates render states.
 */
package com.jme.renderer;

import com.jme.scene.state.TextureState;

public class Renderer {
    /**
     * Returns a plain TextureState, whereas jME's renderer returns one tied to its graphics
     * backend.
     */
    public TextureState createTextureState() {
        return new TextureState();
    }
}
