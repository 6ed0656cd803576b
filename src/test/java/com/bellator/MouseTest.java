/*
 * Checks how pointer input becomes widget events. It covers engine events dispatched through a
 * registered ListeningContainer to the topmost widget under the pointer, what permeable containers
 * return, conversion between local and world coordinates with margins, and hit tests that leave
 * margins out. Listeners built by recorded log every callback into heard, so the order of events
 * can be compared as a list.
 */
package com.bellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bellator.layout.StaticLayout;
import com.bellator.widgets.TextureWidget;
import com.jme.input.MouseInput;
import com.jme.math.Vector3f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MouseTest {

  private final List<String> heard = new ArrayList<String>();

  /**
   * Each line holds the widget's name and the coordinates it received, which are local to that
   * widget.
   */
  private TextureWidget recorded(final String name) {
    TextureWidget widget = new TextureWidget(name);
    widget.addMouseListener(new IMouseListener() {
      public void mouseMove(float x, float y) {
        heard.add(name + " move " + x + "," + y);
      }

      public void mouseOff() {
        heard.add(name + " off");
      }

      public void mousePress(boolean pressed, int btn, float x, float y) {
        heard.add(name + (pressed ? " press " : " release ") + x + "," + y);
      }
    });
    return widget;
  }

  @Test
  public void engineEventsReachTheTopmostChildUnderThePointer() {
    ListeningContainer root = new ListeningContainer();
    root.setLayoutManager(new StaticLayout());
    root.setSize(100, 100);
    MouseInput.get().addListener(root);
    TextureWidget a = recorded("a");
    TextureWidget b = recorded("b");
    root.addWidget(a);
    root.addWidget(b);
    // a covers x 0 to 10 and b covers 5 to 15, so they overlap from 5 to 10. b was added later and
    // is in front there.
    b.setPosition(5, 0);

    MouseInput.get().moveTo(7, 3);
    MouseInput.get().moveTo(2, 3);
    MouseInput.get().setButton(0, true, 2, 3);
    MouseInput.get().setButton(0, true, 8, 4);
    root.bringToFront(a);
    MouseInput.get().moveTo(8, 4);
    // Only the front widget under the pointer hears each event, in its own coordinates. b at x 5
    // hears (7, 3) as (2, 3), and the pointer leaving b yields b off. The press at (8, 4) with no
    // move first still goes to b, as (3, 4).
    assertEquals(Arrays.asList("b move 2.0,3.0", "a move 2.0,3.0", "b off", "a press 2.0,3.0",
        "b press 3.0,4.0", "a release 8.0,4.0", "a off", "a move 8.0,4.0", "b off"), heard);
  }

  @Test
  public void permeableContainersPassTheirChildrensResult() {
    Container root = new Container(new StaticLayout());
    root.setSize(100, 100);
    root.addWidget(new TextureWidget());
    // (5, 5) lands on the 10 x 10 child, so the move is consumed. At (50, 50) nothing is hit, and
    // a permeable container returns false. Once it is not permeable, it consumes the event itself.
    assertTrue(root.mouseMove(5, 5));
    assertFalse(root.mouseMove(50, 50));
    assertFalse(root.mousePress(true, 0, 50, 50));
    root.setPermeable(false);
    assertTrue(root.mouseMove(50, 50));
    assertTrue(root.mousePress(true, 0, 50, 50));
  }

  @Test
  public void worldPositionsAddParentsAndMargins() {
    Container root = new Container(new StaticLayout());
    root.getSpacingAppearance().getMargin().set(5, 5, 3, 3);
    root.setSize(100, 100);
    root.setPosition(50, 20);
    TextureWidget child = new TextureWidget();
    root.addWidget(child);
    child.setPosition(4, 2);
    // World x = 50 + left margin 5 + 4 = 59, and world y = 20 + bottom margin 3 + 2 = 25.
    assertEquals(59f, child.getWorldX(), 0f);
    assertEquals(25f, child.getWorldY(), 0f);

    child.setWorldPosition(70, 30);
    // setWorldPosition inverts this: 70 - 50 - 5 = 15 and 30 - 20 - 3 = 7.
    assertEquals(15f, child.getX(), 0f);
    assertEquals(7f, child.getY(), 0f);

    // The child's world box starts at (70, 30) and is 10 wide. The test expects 75 to collide and
    // the edge points 70 and 80 not to.
    assertTrue(child.testCollision(new Vector3f(75, 35, 0)));
    assertFalse(child.testCollision(new Vector3f(70, 35, 0)));
    assertFalse(child.testCollision(new Vector3f(80, 35, 0)));
    MouseInput.get().moveTo(79, 39);
    assertTrue(child.isMouseTouching());
    MouseInput.get().moveTo(81, 39);
    assertFalse(child.isMouseTouching());
  }

  @Test
  public void hitTestsLeaveOutTheMargin() {
    Container root = new Container(new StaticLayout());
    root.getSpacingAppearance().getMargin().set(5, 5, 3, 3);
    root.setSize(100, 50);
    TextureWidget child = new TextureWidget();
    child.getSpacingAppearance().getMargin().set(2, 2, 2, 2);
    root.addWidget(child);
    child.setPosition(10, 10);

    // Root origin plus margin (5, 3) plus child position (10, 10) is where the child starts. A
    // 10-wide child with margins 2 + 2 is hit up to local 6 inclusive, so 6 hits and 7 misses.
    assertSame(child, root.getInternalWidget(5 + 10 + 6, 3 + 10 + 6));
    assertNull(root.getInternalWidget(5 + 10 + 7, 3 + 10 + 6));
    // 91 lies past the root's 100 less 5 + 5 of margin, so nothing is hit.
    assertNull(root.getInternalWidget(91, 20));
    // getWidget takes coordinates local to the widget, and negative x falls outside.
    assertSame(child, child.getWidget(0, 6));
    assertNull(child.getWidget(-1, 0));
  }
}
