/*
 * Lays children out left to right in list order, keeping each child's current size. The minimum
 * size sums the minimum widths but takes only the tallest minimum height. Because placement uses
 * current widths while the minimum uses minimum widths, the two can differ.
 */
package com.bellator.layout;

import com.bellator.IWidget;
import com.bellator.util.Dimension;

import java.util.List;

/**
 * Places the children one after another from the left edge of the content area, in list order,
 * each at y 0 and by its own width. Example: widths 30 and 20 give x 0 and 30.
 */
public class RowLayout extends LayoutManager {
	@Override
	public void doLayout(IWidget container, List<IWidget> visibleChildren) {
		float x = 0f;
		for (IWidget child : visibleChildren) {
			child.setPosition(x, 0f);
			// The advance uses the child's current width, not its minimum. A child resized to 30
			// pushes the next one to x 30 even when its minimum is 10.
			x += child.getWidth();
		}
	}

	/**
	 * The sum of the children's min widths by the largest min height.
	 */
	@Override
	public Dimension computeMinSize(IWidget container, List<IWidget> visibleChildren) {
		float width = 0f;
		float height = 0f;
		for (IWidget child : visibleChildren) {
			width += child.getMinSize().getWidth();
			// Children share one row, so the tallest minimum decides the height. For example, 10 x
			// 10 and 10 x 40 give 20 x 40.
			height = Math.max(height, child.getMinSize().getHeight());
		}
		return new Dimension(width, height);
	}
}
