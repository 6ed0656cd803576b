/*
 * Checks Container behaviour through its public methods: the order of children and the matching
 * scene node, refusal of cycles, the default row layout and pack, growth of parents when a child's
 * minimum rises, hidden children, layout-manager replacement and StaticLayout. The tests rely on a
 * default TextureWidget being 10 x 10 with a 10 x 10 minimum. JUnit builds a new instance per
 * test, so the fields start fresh each time.
 */
package com.bellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bellator.layout.BorderLayout;
import com.bellator.layout.StaticLayout;
import com.bellator.util.Dimension;
import com.bellator.widgets.TextureWidget;

import java.util.Arrays;

import org.junit.Test;

public class ContainerTest {

  private final Container container = new Container();
  private final TextureWidget a = new TextureWidget("a");
  private final TextureWidget b = new TextureWidget("b");
  private final TextureWidget c = new TextureWidget("c");

  @Test
  public void childrenAreAddedRemovedAndKeptInStepWithTheNode() {
    container.addWidget(a);
    // The expected order c, a, b means index 99 appended b, index -1 put c first, and the second
    // add of a changed nothing.
    container.addWidget(b, 99);
    container.addWidget(c, -1);
    container.addWidget(a, 0);
    assertEquals(Arrays.asList(c, a, b), container.getContent());
    assertSame(container, a.getParent());
    // The scene node keeps its children in attach order a, b, c, even though the content order
    // differs.
    assertEquals(Arrays.asList(a.getSpatial(), b.getSpatial(), c.getSpatial()),
        container.getSpatial().getChildren());

    // bringToFront moves c to the end of the content list, which is the front.
    container.bringToFront(c);
    assertEquals(Arrays.asList(a, b, c), container.getContent());

    container.removeWidget(a);
    assertNull(a.getParent());
    assertFalse(container.getSpatial().getChildren().contains(a.getSpatial()));
    // removeWidgets takes any list of widgets.
    container.removeWidgets(Arrays.<IWidget>asList(b));
    assertEquals(Arrays.asList(c), container.getContent());
    container.addWidget(a);
    // Clears both the content list and the scene node.
    container.removeAllWidgets();
    assertEquals(0, container.size());
    assertTrue(container.getSpatial().getChildren().isEmpty());
  }

  @Test
  public void addingItselfOrItsParentIsRefused() {
    Container parent = new Container();
    parent.addWidget(container);
    // A container may not add itself or its own parent. The check throws IllegalArgumentException
    // before anything is added, so the size stays 0.
    for (IWidget refused : new IWidget[] { container, parent }) {
      try {
        container.addWidget(refused);
        fail("added " + refused);
      } catch (IllegalArgumentException expected) {
      }
    }
    assertEquals(0, container.size());
  }

  @Test
  public void rowLayoutPlacesChildrenByTheirWidthsAndPackFitsThem() {
    container.addWidget(a);
    container.addWidget(b);
    // a is resized to 30 but keeps its 10 x 10 minimum. The minimum content is therefore 10 + 10
    // by 10 = 20 x 10, while layout places b after a's current width, at x 30.
    a.setSize(30, 10);
    container.layout();
    assertEquals(0f, a.getX(), 0f);
    assertEquals(30f, b.getX(), 0f);
    assertEquals(0f, b.getY(), 0f);
    assertEquals(new Dimension(20, 10), container.getMinContentSize());

    container.setSize(100, 100);
    // pack shrinks the 100 x 100 container to its 20 x 10 minimum.
    container.pack();
    assertEquals(new Dimension(20, 10), container.getSize());
    container.removeWidget(b);
    // Removing b does not shrink the container again.
    assertEquals(new Dimension(20, 10), container.getSize());
  }

  @Test
  public void largerMinSizeOfAChildGrowsItsParents() {
    Container outer = new Container();
    outer.addWidget(container);
    container.addWidget(a);
    container.addWidget(b);
    // a's larger minimum gives a row minimum of 50 + 10 by 40 = 60 x 40. The expectations show it
    // reaches outer too, whose size grows to match.
    a.setMinContentSize(new Dimension(50, 40));
    assertEquals(new Dimension(60, 40), container.getMinSize());
    assertEquals(new Dimension(60, 40), outer.getMinSize());
    assertEquals(new Dimension(60, 40), outer.getSize());
  }

  @Test
  public void hiddenChildLeavesTheLayoutAndIsCulled() {
    container.addWidget(a);
    container.addWidget(b);
    // A hidden child is skipped by the layout, so b moves to x 0, and its spatial is culled with
    // mode 2. Showing it again restores b at x 10 and mode 0.
    a.setVisible(false);
    assertEquals(0f, b.getX(), 0f);
    assertEquals(2, a.getSpatial().getCullMode());
    a.setVisible(true);
    assertEquals(10f, b.getX(), 0f);
    assertEquals(0, a.getSpatial().getCullMode());
  }

  @Test
  public void setLayoutManagerRecomputesTheMinSize() {
    container.addWidget(a);
    container.addWidget(b);
    BorderLayout border = new BorderLayout();
    container.setLayoutManager(border);
    // A null manager is ignored, so the border layout stays. Its minimum is the 10 x 10 largest
    // child rather than the row's 20 x 10.
    container.setLayoutManager(null);
    assertSame(border, container.getLayoutManager());
    assertEquals(new Dimension(10, 10), container.getMinSize());
  }

  @Test
  public void staticLayoutKeepsPositionsAndCenters() {
    Container fixed = new Container(new StaticLayout());
    fixed.addWidget(a);
    a.setPosition(7, 8);
    fixed.layout();
    assertEquals(7f, a.getX(), 0f);
    assertEquals(8f, a.getY(), 0f);

    fixed.setSize(200, 100);
    a.setSize(50, 20);
    // centre = ((200 - 50) / 2, (100 - 20) / 2) = (75, 40).
    StaticLayout.center(a, fixed);
    assertEquals(75f, a.getX(), 0f);
    assertEquals(40f, a.getY(), 0f);
  }
}
