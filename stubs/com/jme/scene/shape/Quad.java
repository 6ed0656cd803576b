/*
 * Stand-in for jME 1.0's com.jme.scene.shape.Quad, which no registry here serves.
 * It keeps its size and the texture coordinates of each unit; it renders nothing.
 */
package com.jme.scene.shape;

import com.jme.scene.Spatial;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

public class Quad extends Spatial {
    private final float width;
    private final float height;
    private final Map<Integer, FloatBuffer> textureCoords = new HashMap<Integer, FloatBuffer>();

    public Quad(String name, float width, float height) {
        super(name);
        this.width = width;
        this.height = height;
        textureCoords.put(0, FloatBuffer.wrap(new float[] { 0, 1, 0, 0, 1, 0, 1, 1 }));
    }

    /**
     * The batchIndex argument is ignored here, whereas jME applies the copy to that batch.
     */
    public void copyTextureCoords(int batchIndex, int fromUnit, int toUnit) {
        textureCoords.put(toUnit, FloatBuffer.wrap(textureCoords.get(fromUnit).array().clone()));
    }

    public void setTextureBuffer(int batchIndex, FloatBuffer buffer, int unit) {
        textureCoords.put(unit, buffer);
    }
}
