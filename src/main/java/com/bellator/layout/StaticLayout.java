package com.bellator.layout;

import com.bellator.Container;
import com.bellator.IWidget;
import com.bellator.util.Dimension;

import java.util.List;

/**
 * The StaticLayout is used to place some Widget in a container where the position is either
 * managed manually or the widget is initially placed automatically and needs to be moved manually.
 * The center() method is to be used for operations that require the widget stay in the
 * center of the container when moved.
 * 
 *
 */
public class StaticLayout extends LayoutManager {
	/**
	 * This is a static layout, we basically don't want to actually do anything.
	 */
	@Override
	public void doLayout(IWidget container, List<IWidget> widgetList) {
	}
	
	/**
	 * Centers the widget.
	 */
	public static void center(IWidget widget, Container container) {
		// Example: content 200 x 100 and widget 50 x 20 give x = 100 - 25 = 75 and y = 50 - 10 =
		// 40. A widget wider than the content gets a negative x.
		widget.setX((container.getSpacingAppearance().getContentWidth() / 2) - (widget.getSize().getWidth() / 2));
		widget.setY((container.getSpacingAppearance().getContentHeight() / 2) - (widget.getSize().getHeight() / 2));
	}
	

	/**
	 * The min size is for a StaticLayout is just the container's min size, since the container is not being sized
	 * by this layout.
	 */
	@Override
	public Dimension computeMinSize(IWidget widget, List<IWidget> widgetList) {
		// Child widgets in widgetList are not consulted. The result is a new Dimension built from
		// the widget's own min size.
		return new Dimension(widget.getMinSize());
	}
}
