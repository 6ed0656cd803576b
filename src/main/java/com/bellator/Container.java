package com.bellator;

import com.jme.scene.Node;
import com.bellator.layout.LayoutManager;
import com.bellator.layout.RowLayout;
import com.bellator.util.Dimension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A Container contains multiple widgets and uses
 * a {@link LayoutManager} to position them. 
 * 
 */
public class Container extends Widget implements IContainer {

  private LayoutManager layoutManager = null;

  /**
   * Order matters: later children are hit-tested first, so the last entry is the topmost. Unlocked
   * iteration walks a snapshot, because this is a CopyOnWriteArrayList.
   */
  protected List<IWidget> notifyList = new CopyOnWriteArrayList<IWidget>();

  private boolean keyTraversalRoot = false;

  private Node node;
  /**
   * The child last under the pointer. It is remembered so it can get mouseOff, or a release, when
   * the pointer or a press moves to another child.
   */
  private IWidget activeWidget = null;

  /**
   * Creates a Container with a RowLayout.
   */
  public Container() {
    this(new RowLayout());
  }

  /**
   * Creates a Container with a RowLayout.
   * 
   * @param name
   */
  public Container(String name) {
    this(name, new Node(), new RowLayout());
  }

  /**
   * Creates a Container with the provided LayoutManager.
   * 
   * @param layoutManager
   */
  public Container(LayoutManager layoutManager) {
    this("Container", new Node(), layoutManager);
  }

  /**
   * Creates a Container from an existing Spatial Node using RowLayout.
   * 
   * @param node
   */
  public Container(Node node) {
    this("Container", node, new RowLayout());
  }

  /**
   * Creates a Container with the specified name, node, and LayoutManager.
   * 
   * This is used by {@link ListeningContainer}.
   * 
   * @param name
   * @param node
   * @param layoutManager
   */
  public Container(String name, Node node, LayoutManager layoutManager) {
    super(name);
    // Permeable by default, so the container itself does not consume mouse events and the
    // children's result is returned.
    super.setPermeable(true);
    this.node = node;
    this.layoutManager = layoutManager;
  }

  public boolean isKeyTraversalRoot() {
    return keyTraversalRoot;
  }

  public void setKeyTraversalRoot(boolean keyTraversalRoot) {
    this.keyTraversalRoot = keyTraversalRoot;
  }

  protected void resize() {
    // Children are laid out before resize listeners are told, so listeners see positions that
    // match the new size.
    layout();
    super.resize();
  }

  public boolean isTraversable() {
    return true;
  }

  public List<IWidget> getContent() {
    return notifyList;
  }

  /**
   * Null is ignored. Position is clamped into [0, size], e.g. position 99 with 3 children inserts
   * at 3. An existing child is not added again, but min size and layout are still recomputed.
   */
  public final void addWidget(IWidget c, int position) {
    if (c == null)
      return;

    // Only this container and its direct parent are rejected here.
    if (c.equals(this))
      throw new IllegalArgumentException("Can't add myself! c.equals(this)");

    if (c.equals(getParent()))
      throw new IllegalArgumentException("Can't add my parent!");

    if (position < 0)
      position = 0;

    synchronized (notifyList) {

      if (position > notifyList.size())
        position = notifyList.size();

      if (!notifyList.contains(c)) {
        notifyList.add(position, c);
        c.setParent(this);
        // The scene graph is kept in step with the child list. The render state is refreshed so
        // the child picks up states from its new parent node.
        getSpatial().attachChild(c.getSpatial());
        c.getSpatial().updateRenderState();
      }
    }
    updateMinSize();
    layout();
  }

  /**
   * Moving the child to the end makes it win hit tests over its siblings. No layout is run, and a
   * widget that is not a child throws.
   */
  public void bringToFront(IWidget c) {
    synchronized (notifyList) {
      if (!notifyList.contains(c))
        throw new IllegalArgumentException(
            "The given child must be in this container");
      notifyList.remove(c);
      notifyList.add(notifyList.size(), c);
    }
  }

  /**
   * Adds a Widget to this container.
   * 
   * @param widget
   */
  public void addWidget(IWidget widget) {
    addWidget(widget, notifyList.size());
  }

  /**
   * Sets the LayoutManager to be used by this Container.
   * 
   * @param layoutManager
   *          The LayoutManager to use.
   */
  public void setLayoutManager(LayoutManager layoutManager) {
    // Null keeps the current manager. Only the min size is recomputed, not the layout.
    if (layoutManager == null)
      return;
    this.layoutManager = layoutManager;
    updateMinSize();
  }

  public LayoutManager getLayoutManager() {
    return layoutManager;
  }

  /**
   * Do the layout according to the rules of the LayoutManager.
   */
  public void layout() {
    // Add to list of visible widgets
    List<IWidget> visibleChildren = new ArrayList<IWidget>(notifyList.size());

    for (IWidget widget : notifyList) {
      if (widget.isVisible()) {
        visibleChildren.add(widget);
      }
    }
    layoutManager.doLayout(this, visibleChildren);
    // Do the layout in all children
    synchronized (notifyList) {
      for (IWidget widget : visibleChildren) {
        widget.layout();
      }
    }
    // Pushes the changed child positions into world transforms at once.
    getSpatial().updateGeometricState(0.0f, true);
  }

  /**
   * Removes a widget from this container.
   * 
   * @param widget
   *          The widget to remove.
   */
  public void removeWidget(IWidget widget) {
    if (widget == null)
      return;
    if (widget.equals(this))
      throw new IllegalArgumentException("Cannot remove myself! " + this);
    // The widget is unlinked from the list, its parent and the scene graph, then min size is
    // recomputed. No layout runs here.
    notifyList.remove(widget);
    widget.setParent(null);
    getSpatial().detachChild(widget.getSpatial());
    updateMinSize();
  }

  /**
   * Removes a list of widgets from this container.
   * 
   * @param widgets
   *          The widgets to remove.
   */
  public void removeWidgets(List<IWidget> widgets) {
    if (widgets == null)
      return;
    for (int i = 0; i < widgets.size(); i++)
      removeWidget(widgets.get(i));
  }

  /**
   * Removes all widgets from this container.
   */
  public void removeAllWidgets() {
    // Removes the first child until none are left.
    while (size() > 0)
      removeWidget(getWidget(0));
  }

  /**
   * Returns a widget at the given coordinate
   * 
   * @param x
   * @param y
   * @return The widget at (x,y).
   */
  public IWidget getInternalWidget(float x, float y) {
    // x and y are relative to this container's origin. The margins are subtracted so they become
    // relative to the content area, e.g. left margin 5 turns x=12 into 7.
    if (!isVisible() || !getSpacingAppearance().insideMargin(x, y))
      return null;

    IWidget widget = null;
    // Fix x, y according to this widgets margins
    x -= getSpacingAppearance().getLeftMargins();
    y -= getSpacingAppearance().getBottomMargins();

    synchronized (notifyList) {
      // Scanning from the end returns the topmost child when children overlap.
      for (int i = notifyList.size() - 1; i >= 0; i--) {
        IWidget test = notifyList.get(i);
        IWidget testWidget = test.getWidget(x - test.getX(), y - test.getY());
        if (testWidget != null) {
          widget = testWidget;
          break;
        }
      }
    }
    return widget;
  }

  /**
   * This method returns a String in the format:
   * <p>
   * <code>super.toString() + " {childrenNames}"</code>
   * <p>
   */
  public String toString() {
    if (notifyList == null)
      return super.toString() + " {}";
    else {
      String result = super.toString() + " {";
      synchronized (notifyList) {
        for (int i = 0; i < notifyList.size(); i++) {
          result += notifyList.get(i).getClass().getSimpleName();
          if (i < notifyList.size() - 1)
            result += ", ";
        }
      }
      result += "}";
      return result;
    }
  }

  public Node getSpatial() {
    return node;
  }

  public int size() {
    return notifyList.size();
  }

  public IWidget getWidget(int i) {
    return notifyList.get(i);
  }

  public Collection<IWidget> getWidgets() {
    return notifyList;
  }

  /**
   * Sets the size of this container to the minimum needed to meet the minimum
   * size requirements of the children and the spacing requirements of this
   * container and children.
   */
  public void pack() {
    setSizeToMinSize();
    layout();
  }

  /**
   * Null starts from the last child. Stepping before the first wraps to the last only in a key
   * traversal root that holds more than one child.
   */
  public IWidget getPreviousWidget(IWidget widget) {
    synchronized (notifyList) {
      int i;
      if (widget == null)
        i = size() - 1;
      else
        i = notifyList.indexOf(widget) - 1;

      if (i < 0) {
        if (isKeyTraversalRoot() && size() > 1)
          i = size() - 1;
        else
          return null;
      }
      return notifyList.get(i);
    }
  }

  /**
   * Null starts from the first child. With 3 children, stepping past index 2 wraps to 0, but only
   * in a key traversal root that holds more than one child.
   */
  public IWidget getNextWidget(IWidget widget) {
    synchronized (notifyList) {
      int i;
      if (widget == null)
        i = 0;
      else
        i = notifyList.indexOf(widget) + 1;

      if (i > size() - 1) {
        if (isKeyTraversalRoot() && size() > 1)
          i = 0;
        else
          return null;
      }
      return notifyList.get(i);
    }
  }

  /**
   * Depth-first search. Traversable containers that are not traversal roots are entered and yield
   * their first traversable descendant; nested roots are passed over. When a search from a child
   * runs out, it climbs to the parent, or restarts from the first child in a root. A search from
   * null, or one that has come round a root once, ends with null.
   */
  public IWidget getNextTraversableWidget(IWidget currentWidget) {
    if (currentWidget != null && !notifyList.contains(currentWidget))
      throw new IllegalArgumentException("currentWidget is not child of this "
          + "container!");
    IWidget next = getNextWidget(currentWidget);
    IWidget first = next;
    while (next != null) {
      if (next.isTraversable()) {
        if (next instanceof IContainer) {
          if (!((IContainer) next).isKeyTraversalRoot()) {
            IWidget temp = ((IContainer) next).getNextTraversableWidget(null);
            if (temp != null) {
              next = temp;
              break;
            }
          }
        } else {
          break;
        }
      }
      next = getNextWidget(next);
      if (next == first)
        next = null;
    }
    if (next == null && currentWidget != null && getParent() != null && !isKeyTraversalRoot()) {
      next = getParent().getNextTraversableWidget(this);
    } else if (next == null && currentWidget != null && isKeyTraversalRoot()) {
      next = getNextTraversableWidget(null);
    }
    return next;
  }

  /**
   * Mirror of getNextTraversableWidget, walking backwards and ending at the last traversable
   * descendant.
   */
  public IWidget getPreviousTraversableWidget(IWidget currentWidget) {
    if (currentWidget != null && !notifyList.contains(currentWidget))
      throw new IllegalArgumentException("currentWidget is not child of this "
          + "container!");
    IWidget previous = getPreviousWidget(currentWidget);
    IWidget first = previous;
    while (previous != null) {
      if (previous.isTraversable()) {
        if (previous instanceof IContainer) {
          // nested key traversal roots are not descended into
          if (!((IContainer) previous).isKeyTraversalRoot()) {
            IWidget temp = ((IContainer) previous)
                .getPreviousTraversableWidget(null);
            if (temp != null) {
              previous = temp;
              break;
            }
          }
        } else {
          break;
        }
      }
      previous = getPreviousWidget(previous);
      if (previous == first)
        previous = null;
    }
    if (previous == null && currentWidget != null && getParent() != null
        && !isKeyTraversalRoot()) {
      previous = getParent().getPreviousTraversableWidget(this);
    } else if (previous == null && currentWidget != null && isKeyTraversalRoot()) {
      previous = getPreviousTraversableWidget(null);
    }
    return previous;
  }

  /**
   * Returns the minimum size that the layout arranger needs considering only its
   * contents.
   * 
   * @return the minimum size of the content.
   */
  public Dimension getMinContentSize() {

    // Add to list of visible widgets
    List<IWidget> visibleChildren = new ArrayList<IWidget>(notifyList.size());

    for (IWidget c : notifyList) {
      if (c.isVisible()) {
        visibleChildren.add(c);
      }
    }

    return getLayoutManager().computeMinSize(this, visibleChildren);
  }
  
  /**
   * The child gets coordinates relative to itself. The previously active child gets mouseOff once
   * the pointer is over a different child or over none.
   */
  public boolean mouseMove(float x, float y) {
    boolean eat = false;
    IWidget widget = getInternalWidget(x, y);
    if (widget != null) {
      eat = widget.mouseMove(x - widget.getX(), y - widget.getY());
    }
    if (activeWidget != null && activeWidget != widget) {
      activeWidget.mouseOff();
    }

    activeWidget = widget;
    super.mouseMove(x, y);
    if (!isPermeable()) {
      return true;
    }
    return eat;
  }
  
  /**
   * Find A x coordinate in world coordinates.
   */
  public float getWorldX() {
    // The left margin is included so children measure world positions from the content area.
    return super.getWorldX() + this.getSpacingAppearance().getLeftMargins();
  }

  /**
   * Find a y coordinate in world coordinates.
   */
  public float getWorldY() {
    return super.getWorldY() + this.getSpacingAppearance().getBottomMargins();
  }
  
  /**
   * When a press lands on a different child, the old active child gets a synthetic release and
   * mouseOff so it does not stay pressed.
   */
  public boolean mousePress(boolean pressed, int btn, float x, float y) {
    super.mousePress(pressed, btn, x, y);
    boolean result = false;
    IWidget activePress = getInternalWidget(x, y);
    if (activePress != null) {
      result = activePress.mousePress(pressed, btn, x - activePress.getX(), y - activePress.getY());
    }
    if (activePress != activeWidget) {
      if (activeWidget != null) {
        activeWidget.mousePress(false, btn, x - activeWidget.getX(), y - activeWidget.getY());
        activeWidget.mouseOff();
      }
      activeWidget = activePress;
    }

    if (!isPermeable()) {
      return true;
    }
    return result;
  }
  
  /**
   * activeWidget is not cleared here, so a later move to the same child sends no new mouseOff.
   */
  public void mouseOff() {
    if (activeWidget != null) {
      activeWidget.mouseOff();
    } 
 
    super.mouseOff();
  }
}
