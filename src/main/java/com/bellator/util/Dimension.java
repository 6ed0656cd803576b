/*
 * A mutable width and height pair compared by value. setSize changes the instance in place, so
 * every holder of the instance sees the new values. The copy constructor gives an instance that
 * later changes do not affect.
 */
package com.bellator.util;

/**
 * A width and a height. Two Dimensions are equal when their values are.
 */
public class Dimension {

  private float width;

  private float height;

  public Dimension(float width, float height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Creates a copy of the given Dimension.
   */
  public Dimension(Dimension dimension) {
    this(dimension.getWidth(), dimension.getHeight());
  }

  public float getWidth() {
    return width;
  }

  public float getHeight() {
    return height;
  }

  /**
   * Copies the values of the given Dimension into this one, so holders of this instance see them.
   */
  public void setSize(Dimension dimension) {
    this.width = dimension.getWidth();
    this.height = dimension.getHeight();
  }

  public boolean equals(Object o) {
    if (!(o instanceof Dimension))
      return false;
    Dimension d = (Dimension) o;
    // Exact float comparison, so 20.0 and 20.0001 are not equal.
    return width == d.width && height == d.height;
  }

  public int hashCode() {
    // Width is weighted by 31 before height is added, so swapped values such as 20 x 10 and 10 x
    // 20 usually hash differently.
    return 31 * Float.floatToIntBits(width) + Float.floatToIntBits(height);
  }
}
