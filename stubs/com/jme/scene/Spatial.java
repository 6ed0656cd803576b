/*
 * Stand-in for jME 1.0's com.jme.scene.Spatial, which no registry here serves.
 * It keeps its transform, cull mode, z order and texture state; it renders nothing, so the
 * update calls do nothing.
 */
package com.jme.scene;

import com.jme.math.Vector3f;
import com.jme.scene.state.TextureState;

public abstract class Spatial {
    private final String name;
    private final Vector3f localTranslation = new Vector3f();
    private final Vector3f localScale = new Vector3f(1, 1, 1);
    private int cullMode;
    private int zOrder;
    private TextureState renderState;

    protected Spatial(String name) {
        this.name = name;
    }

    public Vector3f getLocalTranslation() {
        return localTranslation;
    }

    public Vector3f getLocalScale() {
        return localScale;
    }

    public void setCullMode(int cullMode) {
        this.cullMode = cullMode;
    }

    public int getCullMode() {
        return cullMode;
    }

    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public void setRenderState(TextureState renderState) {
        this.renderState = renderState;
    }

    public void updateGeometricState(float time, boolean initiator) {
    }

    public void updateRenderState() {
    }

    public void updateWorldVectors() {
    }
}
