package com.bellator.layout;

import com.bellator.IWidget;
import com.bellator.util.Dimension;

import java.util.List;

/**
 * Places the visible children of a container and tells the minimum size their content needs.
 */
public abstract class LayoutManager {
	/**
	 * Sets the position, and where the layout decides it the size, of each visible child.
	 * Positions are relative to the container's content area.
	 */
	public abstract void doLayout(IWidget container, List<IWidget> visibleChildren);

	/**
	 * Returns the minimum size of the container's content, without its margin and padding.
	 */
	public abstract Dimension computeMinSize(IWidget container, List<IWidget> visibleChildren);
}
