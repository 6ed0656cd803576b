/*
 * Checks key traversal. It steps through nested containers in child order and wraps around inside
 * the nearest key-traversal root. A nested root is a closed loop that outer traversal skips. When
 * nothing traversable exists, the result is null. field builds traversable widgets, while plain
 * TextureWidgets act as non-traversable labels.
 */
package com.bellator;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.bellator.widgets.TextureWidget;

import org.junit.Test;

public class TraversalTest {

  /**
   * A plain TextureWidget is not traversable, so this override makes it one.
   */
  private static IWidget field(String name) {
    return new TextureWidget(name) {
      public boolean isTraversable() {
        return true;
      }
    };
  }

  @Test
  public void traversalStepsThroughNestedContainersAndStaysInRoots() {
    Container root = new Container();
    root.setKeyTraversalRoot(true);
    Container inner = new Container();
    Container nestedRoot = new Container();
    nestedRoot.setKeyTraversalRoot(true);
    IWidget a = field("a"), b = field("b"), d = field("d"), e = field("e");
    root.addWidget(a);
    root.addWidget(inner);
    inner.addWidget(b);
    inner.addWidget(new TextureWidget("not traversable"));
    root.addWidget(nestedRoot);
    nestedRoot.addWidget(d);
    root.addWidget(e);

    // A null start gives the first traversable widget in the root.
    assertSame(a, root.getNextTraversableWidget(null));
    assertSame(b, root.getNextTraversableWidget(a));
    // From b inside inner, traversal leaves inner and skips nestedRoot's d, because d belongs to
    // its own root, so it reaches e.
    assertSame(e, inner.getNextTraversableWidget(b));
    // Past the last widget, traversal wraps around within the root back to a.
    assertSame(a, root.getNextTraversableWidget(e));
    assertSame(e, root.getPreviousTraversableWidget(a));
    assertSame(b, root.getPreviousTraversableWidget(e));
    assertSame(a, inner.getPreviousTraversableWidget(b));
    // Inside nestedRoot, d is the only stop, so next from d is d again.
    assertSame(d, nestedRoot.getNextTraversableWidget(d));
    try {
      // b is a child of inner, not of root, so root refuses it with IllegalArgumentException.
      root.getNextTraversableWidget(b);
      fail("b is not a child of root");
    } catch (IllegalArgumentException expected) {
    }
  }

  /**
   * The timeout makes a search that keeps cycling over widgets fail instead of hanging the test
   * run.
   */
  @Test(timeout = 5000)
  public void rootsWithoutATraversableWidgetGiveNull() {
    Container root = new Container();
    root.setKeyTraversalRoot(true);
    assertNull(root.getNextWidget(null));
    assertNull(root.getPreviousWidget(null));
    assertNull(root.getNextTraversableWidget(null));
    IWidget label = new TextureWidget("label");
    root.addWidget(label);
    assertNull(root.getNextTraversableWidget(label));
    root.addWidget(new TextureWidget("label 2"));
    assertNull(root.getNextTraversableWidget(label));
    assertNull(root.getPreviousTraversableWidget(null));
    Container panel = new Container();
    panel.addWidget(new TextureWidget("label 3"));
    root.addWidget(panel);
    // A container holding only labels adds no stop, so the result stays null.
    assertNull(root.getNextTraversableWidget(null));
    assertNull(root.getPreviousTraversableWidget(label));
  }
}
