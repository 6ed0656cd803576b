/*
 * Stand-in for jME 1.0's com.jme.scene.Node, which no registry here serves.
 * It keeps its children in the order they are attached.
 */
package com.jme.scene;

import java.util.ArrayList;
import java.util.List;

public class Node extends Spatial {
    private final List<Spatial> children = new ArrayList<Spatial>();

    public Node() {
        this("node");
    }

    public Node(String name) {
        super(name);
    }

    /**
     * Appends even null or repeated children, unlike jME, which skips null and reparents.
     */
    public void attachChild(Spatial child) {
        children.add(child);
    }

    public void detachChild(Spatial child) {
        children.remove(child);
    }

    public List<Spatial> getChildren() {
        return children;
    }

    public void setZOrder(int zOrder, boolean setOnChildren) {
        setZOrder(zOrder);
        if (setOnChildren) {
            for (Spatial child : children) {
                child.setZOrder(zOrder);
            }
        }
    }
}
