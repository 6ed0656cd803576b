/*
 * Stand-in for jME 1.0's com.jme.math.Vector3f, which no registry here serves.
 * It holds three floats and has only the members the library calls.
 */
package com.jme.math;

public class Vector3f {
    public float x;
    public float y;
    public float z;

    public Vector3f() {
    }

    public Vector3f(float x, float y, float z) {
        set(x, y, z);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Vector3f set(Vector3f vector) {
        return set(vector.x, vector.y, vector.z);
    }

    public Vector3f set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public Vector3f addLocal(float addX, float addY, float addZ) {
        return set(x + addX, y + addY, z + addZ);
    }
}
