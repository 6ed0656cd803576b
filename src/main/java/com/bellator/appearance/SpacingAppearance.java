/*
 * Combines one widget's margin and padding to give the content area's offset and size, the
 * widget's minimum size and the margin-aware hit test. It reads the widget's width and height on
 * every call, so its results follow resizes without being told. Layouts place children inside the
 * content area that this class computes.
 */
package com.bellator.appearance;

import com.bellator.Widget;
import com.bellator.util.Dimension;

/**
 * The margin and padding of a widget. The content area lies inside both: its origin is
 * (getLeftMargins(), getBottomMargins()) from the widget's origin, which is its bottom-left corner.
 */
public class SpacingAppearance {

  /**
   * Read live by every getter, so no size is cached here.
   */
  private final Widget widget;

  private final Spacing margin = new Spacing();

  private final Spacing padding = new Spacing();

  public SpacingAppearance(Widget widget) {
    this.widget = widget;
  }

  public Spacing getMargin() {
    return margin;
  }

  public Spacing getPadding() {
    return padding;
  }

  /**
   * Left margin plus left padding, e.g. 5 and 2 give 7.
   */
  public float getLeftMargins() {
    return margin.getLeft() + padding.getLeft();
  }

  /**
   * The counterpart of getLeftMargins for y, which grows upward from the bottom edge.
   */
  public float getBottomMargins() {
    return margin.getBottom() + padding.getBottom();
  }

  /**
   * The widget's width less margin and padding, e.g. 100 with margins 5+5 and no padding gives 90.
   */
  public float getContentWidth() {
    return widget.getWidth() - margin.getLeftPlusRight() - padding.getLeftPlusRight();
  }

  public float getContentHeight() {
    // For example, height 50 with margins 3 + 3 and no padding gives 44.
    return widget.getHeight() - margin.getBottomPlusTop() - padding.getBottomPlusTop();
  }

  public Dimension getContentSize() {
    // A new Dimension on each call, so callers may keep or change it.
    return new Dimension(getContentWidth(), getContentHeight());
  }

  /**
   * The widget's minimum content size plus margin and padding.
   */
  public Dimension getMinSizeHint() {
    // For example, a content minimum of 20 x 10 with margins 5 + 5 and 3 + 3 and no padding gives
    // 30 x 16.
    Dimension content = widget.getMinContentSize();
    return new Dimension(content.getWidth() + margin.getLeftPlusRight() + padding.getLeftPlusRight(),
        content.getHeight() + margin.getBottomPlusTop() + padding.getBottomPlusTop());
  }

  /**
   * Whether (x, y), relative to the widget's origin, lies inside the widget less its margin, bounds
   * included, e.g. for width 100 with margins 5+5, x in [0, 90].
   */
  public boolean insideMargin(float x, float y) {
    // Padding is not taken off, only margin. Both ends are inclusive, so a 10-wide widget with
    // margins 2 + 2 accepts x from 0 to 6.
    return x >= 0 && y >= 0 && x <= widget.getWidth() - margin.getLeftPlusRight()
        && y <= widget.getHeight() - margin.getBottomPlusTop();
  }
}
