/*
 * Holds four float sides for a margin or padding. Only left and bottom are exposed singly, because
 * offsets run from a widget's bottom-left origin. The widths and heights it takes away come
 * through the two sums.
 */
package com.bellator.appearance;

/**
 * The space on the four sides of a widget, used for its margin and its padding.
 */
public class Spacing {

  private float left;

  private float right;

  private float bottom;

  private float top;

  /**
   * Sets the four sides.
   */
  public void set(float left, float right, float bottom, float top) {
    this.left = left;
    this.right = right;
    this.bottom = bottom;
    this.top = top;
  }

  public float getLeft() {
    return left;
  }

  public float getBottom() {
    return bottom;
  }

  /**
   * Used to shrink a width. For example, left 5 and right 5 take 10 off.
   */
  public float getLeftPlusRight() {
    return left + right;
  }

  public float getBottomPlusTop() {
    return bottom + top;
  }
}
