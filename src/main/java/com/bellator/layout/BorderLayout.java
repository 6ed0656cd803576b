/*
 * Stacks every visible child on the whole content area, so children overlap and the last one
 * covers the rest. The minimum size is the largest child minimum on each axis, for example 10 x 10
 * for two 10 x 10 children, where a row would need 20 x 10.
 */
package com.bellator.layout;

import com.bellator.IWidget;
import com.bellator.util.Dimension;

import java.util.List;

/**
 * Every child takes the centre: it is placed at the content origin and sized to the content area.
 */
public class BorderLayout extends LayoutManager {
	@Override
	public void doLayout(IWidget container, List<IWidget> visibleChildren) {
		for (IWidget child : visibleChildren) {
			child.setPosition(0f, 0f);
			// The size is read from the container for each child, so every child matches the
			// container's current content size, margins and padding already taken off.
			child.setSize(container.getSpacingAppearance().getContentSize());
		}
	}

	/**
	 * The largest min width by the largest min height among the children.
	 */
	@Override
	public Dimension computeMinSize(IWidget container, List<IWidget> visibleChildren) {
		float width = 0f;
		float height = 0f;
		for (IWidget child : visibleChildren) {
			width = Math.max(width, child.getMinSize().getWidth());
			height = Math.max(height, child.getMinSize().getHeight());
		}
		return new Dimension(width, height);
	}
}
