/*
 * Stand-in for jME 1.0's com.jme.util.geom.BufferUtils, which no registry here serves.
 */
package com.jme.util.geom;

import java.nio.FloatBuffer;

public class BufferUtils {
    /**
     * Allocates a heap buffer, whereas jME allocates a direct buffer in native byte order.
     */
    public static FloatBuffer createVector2Buffer(int vertices) {
        return FloatBuffer.allocate(2 * vertices);
    }
}
