/*
 * Stand-in for jME 1.0's com.jme.scene.state.TextureState, which no registry here serves.
 * It keeps a texture per unit.
 */
package com.jme.scene.state;

import com.jme.image.Texture;

import java.util.HashMap;
import java.util.Map;

public class TextureState {
    private final Map<Integer, Texture> textures = new HashMap<Integer, Texture>();

    public void setTexture(Texture texture, int unit) {
        textures.put(unit, texture);
    }

    public Texture getTexture(int unit) {
        return textures.get(unit);
    }

    public void removeTexture(int unit) {
        textures.remove(unit);
    }
}
