/*
 * Drives a small demo screen from start to finish. It builds widgets under a root
 * ListeningContainer, registers that root with the engine's MouseInput, and then sends pointer
 * moves and button presses through the same MouseInput. It prints what the listeners heard and
 * where the layout put each widget. Widgets must be added and sized before the position print. The
 * pauses after the clicks give the shared DelayedToolTipWidget's timer time to run, so the order
 * of statements in main matters.
 */
package com.bellator.example;

import com.bellator.IWidget;
import com.bellator.ListeningContainer;
import com.bellator.layout.StaticLayout;
import com.bellator.util.PaintableImage;
import com.bellator.widgets.DelayedToolTipWidget;
import com.bellator.widgets.SimpleButton;
import com.bellator.widgets.SimpleButtonListener;
import com.bellator.widgets.SolidColorTextureContainer;
import com.bellator.widgets.SolidColorWidget;
import com.bellator.widgets.SpatialWidget;
import com.bellator.widgets.TextWidget;
import com.bellator.widgets.ToggleButton;
import com.bellator.widgets.ToggleListener;
import com.jme.image.Texture;
import com.jme.input.MouseInput;
import com.jme.scene.shape.Quad;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Plays a game's part on the jME 1.0 stand-in: builds a screen of widgets, registers its root with
 * the engine's mouse, moves and clicks the mouse as a player would, and prints what the listeners
 * heard and what the library computed.
 */
public class Example {

  public static void main(String[] args) throws InterruptedException {
    // The root is as large as the screen and gets the engine's mouse events.
    ListeningContainer root = new ListeningContainer();
    root.setSize(800, 600);
    // The moves and presses made below through MouseInput reach the widget tree through this
    // listener registration.
    MouseInput.get().addListener(root);

    TextWidget title = new TextWidget("Bellator widgets");
    root.addWidget(title);

    // The textures are given in the order active, inactive, hover. Inactive shows at rest, hover
    // while the pointer is over the button, and active while button 0 is held.
    SimpleButton start = new SimpleButton("Start", texture(Color.red, 4, 4),
        texture(Color.gray, 4, 4), texture(Color.orange, 4, 4));
    start.setToolTip("Starts the game");
    // The listener fires on the press of mouse button 0, not on the release. A press of another
    // button does not fire it.
    start.addButtonListener(new SimpleButtonListener() {
      public void buttonPressed() {
        System.out.println("button listener: Start pressed");
      }
    });
    root.addWidget(start);

    // A ToggleButton takes its size from the inactive texture, so Sound starts at 40 x 20.
    ToggleButton sound = new ToggleButton("Sound", texture(Color.green, 40, 20),
        texture(Color.gray, 40, 20), texture(Color.orange, 40, 20));
    sound.setToolTip("Sound on or off");
    // Each press flips the value and passes the new value here. Two clicks therefore print true
    // and then false.
    sound.addToggleListener(new ToggleListener() {
      public void toggle(boolean value) {
        System.out.println("toggle listener: Sound " + value);
      }
    });
    root.addWidget(sound);

    SolidColorTextureContainer panel = new SolidColorTextureContainer(Color.darkGray);
    // StaticLayout keeps the positions its children are given, so the placement made by center
    // below is not overwritten.
    panel.setLayoutManager(new StaticLayout());
    panel.setSize(120, 60);
    SolidColorWidget badge = new SolidColorWidget(Color.yellow);
    badge.setSize(30, 20);
    panel.addWidget(badge);
    // center uses the sizes as they are now, so both setSize calls must come first. It places the
    // 30 x 20 badge at ((120 - 30) / 2, (60 - 20) / 2) = (45, 20) inside the panel.
    StaticLayout.center(badge, panel);
    root.addWidget(panel);

    // The true flag makes the widget scale the 1 x 1 quad to its own size, here 40 x 40, and
    // centre it on the widget.
    SpatialWidget model = new SpatialWidget("Model", new Quad("Model", 1, 1), true);
    model.setSize(40, 40);
    root.addWidget(model);

    // One tooltip serves both buttons. It takes no mouse hits, so it can lie over them.
    DelayedToolTipWidget toolTip = new DelayedToolTipWidget(200, 200);
    // The tooltip becomes the tooltip widget of both buttons, and each button's own text is what
    // it shows.
    start.setTooltipWidget(toolTip);
    sound.setTooltipWidget(toolTip);
    root.addWidget(toolTip);

    // World positions add up the parents' offsets, so badge prints the panel's world position plus
    // (45, 20) and any margins.
    for (IWidget widget : new IWidget[] { title, start, sound, panel, badge, model }) {
      System.out.printf("%s at (%.0f, %.0f), size %.0f x %.0f%n", widget.getClass().getSimpleName(),
          widget.getWorldX(), widget.getWorldY(), widget.getWidth(), widget.getHeight());
    }

    MouseInput mouse = MouseInput.get();
    // One click on Start prints the button listener's line once.
    click(mouse, start, 1);
    // Two clicks flip Sound to true and then back to false, so the value printed next is false.
    click(mouse, sound, 2);
    System.out.println("toggle value: " + sound.isValue());
    // The pointer still rests on Sound, so the pause lets the tooltip's show timer run and the
    // first print reports Sound's text.
    Thread.sleep(600);
    printToolTip(toolTip);
    // The pointer moves near the far corner of the 800 x 600 root. After the pause, the second
    // print shows whether the tooltip hid once the pointer left the button.
    mouse.moveTo(790, 590);
    Thread.sleep(600);
    printToolTip(toolTip);
  }

  /**
   * Moves the pointer to the middle of the widget, then presses and releases button 0.
   */
  private static void click(MouseInput mouse, IWidget widget, int times) {
    // The centre is computed in world coordinates, and the cast truncates it. For example, a
    // widget at (10, 20) of size 25 x 20 gives (22, 30).
    int x = (int) (widget.getWorldX() + widget.getWidth() / 2);
    int y = (int) (widget.getWorldY() + widget.getHeight() / 2);
    mouse.moveTo(x, y);
    System.out.println("mouse at (" + x + ", " + y + ")");
    // Each pass sends a press and then a release at the same point, so times counts full clicks.
    for (int i = 0; i < times; i++) {
      mouse.setButton(0, true, x, y);
      mouse.setButton(0, false, x, y);
    }
  }

  private static void printToolTip(DelayedToolTipWidget toolTip) {
    // The tooltip counts as shown when its spatial's cull mode is 0, the same check the tests use.
    // Hidden widgets have mode 2.
    System.out.printf("tooltip '%s' at (%.0f, %.0f), shown: %b%n", toolTip.getToolTip(),
        toolTip.getWorldX(), toolTip.getWorldY(), toolTip.getSpatial().getCullMode() == 0);
  }

  /**
   * A texture of one colour, painted the way SolidColorWidget paints its own.
   */
  private static Texture texture(final Color color, final int width, final int height) {
    // hasAlpha is false below, so every pixel of the texture is opaque.
    Texture texture = new Texture();
    // paint runs inside PaintableImage's constructor. It therefore draws only from the captured
    // final parameters.
    texture.setImage(new PaintableImage(width, height, false) {
      @Override
      public void paint(Graphics2D g) {
        g.setColor(color);
        g.fillRect(0, 0, width, height);
      }
    });
    return texture;
  }
}
