/*
 * Base widget: it keeps the size, minimum size, visibility, margins, tooltip and listener lists,
 * and stores its position in the subclass's spatial. A size change goes through setSize to resize,
 * which notifies the resize listeners. A minimum-size change goes through updateMinSize and then
 * climbs to each parent in turn. Mouse events go to the tooltip and to the mouse listeners, and
 * the permeable flag alone decides whether they count as consumed.
 */
package com.bellator;

import com.jme.input.MouseInput;
import com.jme.math.Vector3f;
import com.bellator.appearance.SpacingAppearance;
import com.bellator.layout.ILayoutData;
import com.bellator.tooltip.IToolTip;
import com.bellator.util.Dimension;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Widget implements IWidget {

	/**
	 * Copy-on-write lists let a listener be added or removed during event delivery without
	 * breaking the loop that is running.
	 */
	private List<IResizeListener> resizeListeners = new CopyOnWriteArrayList<IResizeListener>();

	private List<IMouseListener> mouseListeners = new CopyOnWriteArrayList<IMouseListener>();

	private String name;

	private Dimension size = new Dimension(10f, 10f);

	/**
	 * setMinSize writes into this same object instead of replacing it, so a reference taken from
	 * getMinSize sees later changes.
	 */
	Dimension minSize = new Dimension(10f, 10f);

	boolean shrinkable = true;

	boolean expandable = true;

	private boolean visible = true;

	/** Spacing requirements */
	private SpacingAppearance spacing = new SpacingAppearance(this);
	
	private IToolTip toolTipWidget;
	
	private String toolTipMessage = "";

	private boolean showToolTip = true;
	
	/**
	 * While this is false, which is the default, mouseMove and mousePress report every event as
	 * consumed.
	 */
	private boolean permeable = false;

	private IContainer parent = null;

	/** The layout data */
	private ILayoutData layoutData = null;

	/**
	 * Creates a Widget with a default name of "Widget".
	 */
	public Widget() {
		this("Widget");
	}

	/**
	 * Creates a Widget with the specified name.
	 * 
	 * @param name
	 */
	public Widget(String name) {
		this.name = name;
		// The tooltip text is the widget's name until setToolTip replaces it.
		this.toolTipMessage = name;
	}

	public void addResizeListener(IResizeListener l) {
		// A listener that is already present is not added again, so it gets each event once.
		if (!resizeListeners.contains(l))
			resizeListeners.add(l);
	}

	public void removeResizeListener(IResizeListener l) {
		resizeListeners.remove(l);
	}

	public void addMouseListener(IMouseListener l) {
		if (!mouseListeners.contains(l))
			mouseListeners.add(l);
	}

	public void removeMouseListener(IMouseListener l) {
		mouseListeners.remove(l);
	}

	public SpacingAppearance getSpacingAppearance() {
		return spacing;
	}

	public void setLayoutData(ILayoutData layoutData) {
		this.layoutData = layoutData;
		// Layout data affects the parent's layout, so the parent's minimum size is recomputed.
		if (getParent() != null)
			getParent().updateMinSize();
	}

	public ILayoutData getLayoutData() {
		return this.layoutData;
	}

	public IContainer getParent() {
		return this.parent;
	}

	/**
	 * Returns the minimum size of this object's content.
	 * 
	 * @return the minimum size of the content.
	 */
	public Dimension getMinContentSize() {
		// A plain widget has no content of its own; containers return their layout manager's
		// minimum instead.
		return new Dimension(0f, 0f);
	}

	/**
	 * Forces this object to recompute its layout geometry.
	 */
	public void layout() {
		// Push update
		getSpatial().updateGeometricState(0f, true);
	}

	/**
	 * Recurses up the parent chain. Container adds its own left margin, so x 5 inside a container
	 * at world x 20 with a left margin of 3 gives 28.
	 */
	public float getWorldX() {
		IContainer parent = getParent();
		if (parent != null)
			return parent.getWorldX() + getX();
		else
			return getX();
	}

	public float getWorldY() {
		IContainer parent = getParent();
		if (parent != null)
			return parent.getWorldY() + getY();
		else
			return getY();
	}

	public IWidget getWidget(float px, float py) {
		// A point is inside when it lies from zero up to the width or height less the summed
		// margins, with both edges included; for example, width 100 with margins totalling 10
		// accepts px from 0 to 90.
		if (!isVisible() || px < 0 || py < 0
				|| px > getWidth() - getSpacingAppearance().getMargin().getLeftPlusRight()
				|| py > getHeight() - getSpacingAppearance().getMargin().getBottomPlusTop())
			return null;
		return this;
	}

	public void setSizeToMinSize() {
		setSize(new Dimension(getMinSize()));
	}

	public void setSize(Dimension size) {
		if (size == null)
			return;
		// The given object is stored as it is; resize then notifies the listeners, and in a
		// container it first redoes the layout.
		this.size = size;
		resize();
	}

	public void updateMinSize() {
		Dimension minSize;
		if (getSpacingAppearance() != null)
			minSize = getSpacingAppearance().getMinSizeHint();
		else
			minSize = new Dimension(1f, 1f);

		// Returning when nothing has changed stops the upward recursion through the parents once a
		// level's minimum is stable.
		if (minSize.equals(getMinSize()))
			return;

		setMinSize(minSize);

		// Grows only the axes that fall below the new minimum, so 50x10 with a minimum of 30x20
		// becomes 50x20; the size never shrinks here.
		if (getSize().getWidth() < getMinSize().getWidth()) {
			if (getSize().getHeight() < getMinSize().getHeight()) {
				setSize(getMinSize().getWidth(), getMinSize().getHeight());
			} else {
				setSize(getMinSize().getWidth(), getSize().getHeight());
			}
		} else {
			if (getSize().getHeight() < getMinSize().getHeight()) {
				setSize(getSize().getWidth(), getMinSize().getHeight());
			}
		}

		// Each ancestor then recomputes its own minimum from its children.
		if (getParent() != null)
			getParent().updateMinSize();
	}

	public void setPosition(float x, float y) {
		setPosition(new Vector3f(x, y, 0f));
	}

	public final void setParent(IContainer container) {
		this.parent = container;
	}

	public void setY(float y) {
		setPosition(new Vector3f(getX(), y, 0f));
	}

	public float getY() {
		return getPosition().getY();
	}

	public boolean isTraversable() {
		return false;
	}

	public float getWidth() {
		return size.getWidth();
	}

	public float getHeight() {
		return size.getHeight();
	}

	public boolean isExpandable() {
		return expandable;
	}

	public void setExpandable(boolean expandable) {
		this.expandable = expandable;
	}

	public boolean isShrinkable() {
		return shrinkable;
	}

	public Dimension getSize() {
		return size;
	}

	public Dimension getMinSize() {
		return minSize;
	}

	public void setShrinkable(boolean shrinkable) {
		this.shrinkable = shrinkable;
	}

	public void setMinSize(Dimension minimumSize) {

		minSize.setSize(minimumSize);

	}

	/**
	 * Runs after each setSize; Container overrides it to lay out its children before the listeners
	 * are notified.
	 */
	protected void resize() {
		for (IResizeListener listener : resizeListeners) {
			listener.resize(getSize());
		}
	}

	/**
	 * Position is the spatial's local translation, so getX, getY and every setPosition variant act
	 * on the scene node itself.
	 */
	public Vector3f getPosition() {
		return getSpatial().getLocalTranslation();
	}

	public float getMinWidth() {
		return getMinSize().getWidth();
	}

	public float getMinHeight() {
		return getMinSize().getHeight();
	}

	public void setMinSize(float width, float height) {
		setMinSize(new Dimension(width, height));
	}

	public void setSize(float width, float height) {
		setSize(new Dimension(width, height));
	}

	public void setHeight(float height) {
		setSize(new Dimension(getWidth(), height));
	}

	public void setWidth(float width) {
		setSize(new Dimension(width, getHeight()));
	}

	public void setX(float x) {
		setPosition(new Vector3f(x, getY(), 0f));
	}

	public float getX() {
		return getPosition().getX();
	}

	public void setPosition(Vector3f position){
		// Updating the geometric state at once pushes the new translation into the world
		// transforms of this node and its children.
		getSpatial().getLocalTranslation().set(position);
		getSpatial().updateGeometricState(0.0f, true);
	}
	
	public boolean isVisible() {
		// A widget counts as visible only when it and every ancestor are visible.
		if (getParent() != null) {
			return visible && getParent().isVisible();
		} else {
			return visible;
		}
	}

	public void setVisible(boolean visible) {
		if (this.visible == visible) {
			return;
		}
		this.visible = visible;
		// Containers lay out only their visible children, so a change of visibility has to redo
		// the parent's layout.
		if (getParent() != null) {
			getParent().layout();
		}

		if (visible) {
			getSpatial().setCullMode(0);
		} else {
			getSpatial().setCullMode(2);
		}
	}

	public boolean testCollision(Vector3f point) {
		// The comparisons are strict, so a point lying exactly on any edge misses, unlike in
		// getWidget.
		return point.x > getWorldX()
				&& point.x - getWorldX() < getWidth()
						- getSpacingAppearance().getMargin().getLeftPlusRight() && point.y > getWorldY()
				&& point.y - getWorldY() < getHeight()
						- getSpacingAppearance().getMargin().getBottomPlusTop();
	}

	
	public void mouseOff() {
		if(showToolTip() && getToolTipWidget() != null) {
			getToolTipWidget().hideToolTip(this);
		}
		for( IMouseListener l : mouseListeners ) {
			l.mouseOff();
		}
	}

	public boolean mouseMove(float x, float y) {
		if(showToolTip() && getToolTipWidget() != null) {
			// Adding this widget's world origin turns the local mouse point into the world
			// position for the tooltip.
			this.getToolTipWidget().showToolTip(this, getToolTip(), x + this.getWorldX(), y + this.getWorldY());
		}
		for( IMouseListener l : mouseListeners ) {
			l.mouseMove(x, y);
		}
		if (!isPermeable()) {
			return true;
		}
		return false;
	}


	public boolean isPermeable() {
		return permeable;
	}

	public void setPermeable(boolean val) {
		permeable = val;
	}
	
	public boolean mousePress(boolean pressed, int btn, float x, float y) {
		for( IMouseListener l : mouseListeners ) {
			l.mousePress(pressed, btn, x, y);
		}
		if (!isPermeable()) {
			return true;
		}
		return false;
	}
	
	@Override
	public String toString() {
		return getName();
	}

	public String getName() {
		return name;
	}

	public boolean isMouseTouching() {
		// The absolute mouse position from jME's MouseInput is used as the world point.
		return testCollision(new Vector3f(
				MouseInput.get().getXAbsolute(), MouseInput.get().getYAbsolute(), 0f));
		
		
	}

	public void setWorldPosition(float worldX, float worldY) {
		// The inverse of getWorldX and getWorldY: subtracting the parent's world origin gives the
		// local position.
		if (parent == null) {
			setPosition(worldX, worldY);
		} else {
			setPosition(worldX - parent.getWorldX(), worldY - parent.getWorldY());
		}
	}

	public String getToolTip() {
		return toolTipMessage;
	}
	
	public boolean showToolTip() {
		return showToolTip;
	}
	
	public IToolTip getToolTipWidget() {
		return toolTipWidget;
	}

	public void setToolTip(String msg) {
		this.toolTipMessage = msg;
	}


	public void setTooltipWidget(IToolTip toolTipWidget) {
		this.toolTipWidget = toolTipWidget;
	}
	
	public void setShowToolTip(boolean show) {
		this.showToolTip = show;
	}
}
