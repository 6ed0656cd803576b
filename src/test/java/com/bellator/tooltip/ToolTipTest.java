/*
 * Checks ToolTipWidget. A mouse move over the owner shows the owner's text at the world point of
 * the pointer, and mouse-off by the owner hides it. A hide from another widget is ignored, and
 * null text becomes empty. The delayed variant waits out its timers, and a show requested while
 * another show runs on the timer thread is kept. attach puts the root at (10, 20) and the owner at
 * (30, 40), and adds the tip after the owner.
 */
package com.bellator.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bellator.Container;
import com.bellator.IWidget;
import com.bellator.layout.StaticLayout;
import com.bellator.widgets.DelayedToolTipWidget;
import com.bellator.widgets.TextWidget;
import com.bellator.widgets.TextureWidget;

import org.junit.Test;

public class ToolTipTest {

  private final Container root = new Container(new StaticLayout());
  private final TextureWidget owner = new TextureWidget("owner");

  private void attach(ToolTipWidget tip) {
    root.setSize(200, 200);
    root.setPosition(10, 20);
    root.addWidget(owner);
    owner.setPosition(30, 40);
    owner.setToolTip("Save the game");
    owner.setTooltipWidget(tip);
    root.addWidget(tip);
  }

  private static boolean shown(ToolTipWidget tip) {
    // Cull mode 0 means the spatial is drawn.
    return tip.getSpatial().getCullMode() == 0;
  }

  @Test
  public void mouseMoveShowsTheOwnersTextAtTheWorldPointAndMouseOffHidesIt() {
    ToolTipWidget tip = new ToolTipWidget();
    attach(tip);
    assertEquals(false, shown(tip));
    // (33, 44) in root coordinates falls on the owner's 10 x 10 box at (30, 40). The tip shows at
    // the root's world origin plus the pointer: (10 + 33, 20 + 44).
    root.mouseMove(33, 44);
    assertEquals(true, shown(tip));
    assertSame(owner, tip.getOwner());
    assertEquals("Save the game", ((TextWidget) tip.getWidget(0)).getText());
    assertEquals(10 + 33, tip.getWorldX(), 0f);
    assertEquals(20 + 44, tip.getWorldY(), 0f);

    // Only the current owner can hide the tip, so a request from another widget leaves it shown.
    tip.hideToolTip(new TextureWidget("other"));
    assertEquals(true, shown(tip));
    owner.mouseOff();
    assertEquals(false, shown(tip));
    assertNull(tip.getOwner());
  }

  @Test
  public void nullTextShowsAnEmptyToolTip() {
    ToolTipWidget tip = new ToolTipWidget();
    // Null text is shown as the empty string, and the tip still becomes visible.
    tip.showToolTip(owner, null, 5, 5);
    assertEquals("", tip.getToolTip());
    assertEquals("", ((TextWidget) tip.getWidget(0)).getText());
    assertEquals(true, shown(tip));
  }

  @Test
  public void delayedToolTipShowsAndHidesAfterItsDelays() throws InterruptedException {
    // A one-second pause is allowed for 300 ms delays, so each timer has run before the checks.
    DelayedToolTipWidget tip = new DelayedToolTipWidget(300, 300);
    attach(tip);
    root.mouseMove(33, 44);
    assertEquals(false, shown(tip));
    Thread.sleep(1000);
    assertEquals(true, shown(tip));
    assertEquals(10 + 33, tip.getWorldX(), 0f);
    assertEquals("Save the game", ((TextWidget) tip.getWidget(0)).getText());
    // The tip lies at the pointer, yet a hit one pixel inside it still finds the owner, so the tip
    // itself takes no hits.
    assertSame(owner, root.getInternalWidget(tip.getX() + 1, tip.getY() + 1));

    // Leaving the owner starts the hide delay, so the tip stays shown until the pause has passed.
    root.mouseMove(150, 150);
    assertEquals(true, shown(tip));
    Thread.sleep(1000);
    assertEquals(false, shown(tip));

    root.mouseMove(33, 44);
    // mouseOff before the show delay ends cancels the pending show and clears the owner.
    owner.mouseOff();
    Thread.sleep(1000);
    assertEquals(false, shown(tip));
    assertNull(tip.getOwner());
  }

  @Test
  public void aShowRequestedWhileTheLastShowRunsIsKept() throws InterruptedException {
    final TextureWidget other = new TextureWidget("other");
    // The override issues a second show from another thread while the first one is still inside
    // forceShowToolTip. The check on owner stops the second show from recursing, and join waits up
    // to 300 ms. The expectations say the later request wins.
    DelayedToolTipWidget tip = new DelayedToolTipWidget(100, 100) {
      public void forceShowToolTip(IWidget widget, String text, float x, float y) {
        super.forceShowToolTip(widget, text, x, y);
        if (widget != owner)
          return;
        // The pointer moves to another widget while this show runs on the timer thread.
        Thread mover = new Thread() {
          public void run() {
            showToolTip(other, "Load the game", 0, 0);
          }
        };
        mover.start();
        try {
          mover.join(300);
        } catch (InterruptedException e) {
        }
      }
    };
    tip.showToolTip(owner, "Save the game", 0, 0);
    Thread.sleep(1000);
    assertSame(other, tip.getOwner());
    assertEquals("Load the game", tip.getToolTip());
  }
}
