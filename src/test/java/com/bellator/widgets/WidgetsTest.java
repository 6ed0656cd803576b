/*
 * Checks individual widgets: textures per unit and background scaling, solid-colour pixels,
 * TextWidget's texture and size following its text, font and colour, SimpleButton and ToggleButton
 * textures and listeners under engine mouse events, and SpatialWidget placement. The helpers build
 * size-only textures, compare vectors exactly, scan painted pixels, and make a 200 x 200 root
 * registered with MouseInput.
 */
package com.bellator.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bellator.ListeningContainer;
import com.bellator.layout.StaticLayout;
import com.jme.image.Image;
import com.jme.image.Texture;
import com.jme.input.MouseInput;
import com.jme.math.Vector3f;
import com.jme.scene.shape.Quad;

import java.awt.Color;
import java.awt.Font;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WidgetsTest {

  /**
   * The image carries only a width and height, with no pixel data. That is enough where a widget
   * reads just the size.
   */
  private static Texture texture(int width, int height) {
    Image image = new Image();
    image.setWidth(width);
    image.setHeight(height);
    Texture texture = new Texture();
    texture.setImage(image);
    return texture;
  }

  private static void assertVector(float x, float y, float z, Vector3f vector) {
    // Boxing the three floats into lists compares them exactly and reports all three on failure.
    assertEquals(Arrays.asList(x, y, z), Arrays.asList(vector.x, vector.y, vector.z));
  }

  /** Asserts that every drawn pixel, and at least one, has the given colour. */
  private static void assertPixels(Color color, Texture texture) {
    ByteBuffer data = texture.getImage().getData();
    int drawn = 0;
    // The scan steps four bytes per pixel in the RGBA order PaintableImage writes. Pixels with
    // alpha 0 are skipped as undrawn, and & 255 turns each signed byte into 0–255.
    for (int i = 0; i < data.limit(); i += 4) {
      if (data.get(i + 3) != 0) {
        drawn++;
        assertEquals(color, new Color(data.get(i) & 255, data.get(i + 1) & 255, data.get(i + 2) & 255));
      }
    }
    // Requiring at least one drawn pixel makes an empty texture fail rather than pass.
    assertTrue(drawn > 0);
  }

  private static ListeningContainer root() {
    ListeningContainer root = new ListeningContainer();
    root.setLayoutManager(new StaticLayout());
    root.setSize(200, 200);
    MouseInput.get().addListener(root);
    return root;
  }

  @Test
  public void textureWidgetKeepsATexturePerUnitAndScalesItsBackground() {
    TextureWidget widget = new TextureWidget();
    Texture texture = texture(4, 4);
    // Textures are kept per unit, and setting null clears that unit.
    widget.setTexture(texture, 2);
    assertSame(texture, widget.getTexture(2));
    widget.setTexture(null, 2);
    assertNull(widget.getTexture(2));

    widget.getSpacingAppearance().getMargin().set(1, 1, 1, 1);
    widget.getSpacingAppearance().getPadding().set(2, 2, 2, 2);
    widget.setSize(40, 20);
    // Scale is the size less margin only: 40 - 1 - 1 = 38 and 20 - 1 - 1 = 18. Padding does not
    // affect the background, and z stays 1.
    assertVector(38, 18, 1, widget.getSpatial().getLocalScale());
  }

  @Test
  public void textureContainerBackgroundFollowsAResize() {
    TextureContainer container = new TextureContainer();
    Texture texture = texture(4, 4);
    container.setTexture(texture, 1);
    assertSame(texture, container.getBackgroundTexture().getTexture(1));
    container.setSize(200, 100);
    // The container's background spatial is scaled to the full 200 x 100 and moved to its centre,
    // (100, 50).
    assertVector(200, 100, 1, container.getBackgroundSpatial().getLocalScale());
    assertVector(100, 50, 1, container.getBackgroundSpatial().getLocalTranslation());
  }

  @Test
  public void solidColorTexturesHoldTheirColour() {
    Color color = new Color(10, 200, 30);
    assertPixels(color, new SolidColorWidget(color).getTexture(0));
    assertPixels(color, new SolidColorTextureContainer(color).getBackgroundTexture().getTexture(0));
  }

  @Test
  public void textWidgetBuildsItsTextureAndMinSizeFromTheText() {
    TextWidget widget = new TextWidget("Hi");
    Texture hi = widget.getTextTexture();
    // The text goes on unit 1. The minimum content size equals the text image's pixel size, and
    // the widget's width grows to that minimum.
    assertSame(hi, widget.getTexture(1));
    assertEquals(hi.getImage().getWidth(), widget.getMinContentSize().getWidth(), 0f);
    assertEquals(hi.getImage().getHeight(), widget.getMinContentSize().getHeight(), 0f);
    assertEquals(hi.getImage().getWidth(), widget.getWidth(), 0f);

    widget.setText("Hi there");
    // Longer text and then a 30-point font each rebuild the texture, so the width grows both
    // times.
    assertTrue(widget.getWidth() > hi.getImage().getWidth());
    float plainWidth = widget.getWidth();
    widget.setFont(new Font("SansSerif", Font.PLAIN, 30));
    widget.setTextColor(Color.red);
    assertTrue(widget.getWidth() > plainWidth);
    assertPixels(Color.red, widget.getTexture(1));

    widget.setTextTextureApplyMode(3);
    // The apply mode set once is reapplied when setText rebuilds the texture.
    assertEquals(3, widget.getTextTexture().getApply());
    widget.setText("Hi");
    assertEquals(3, widget.getTextTexture().getApply());

    widget.setText("");
    // Empty text builds no texture and clears the text unit.
    assertNull(widget.getTextTexture());
    assertNull(widget.getTexture(1));
  }

  @Test
  public void simpleButtonSwapsTexturesAndTellsListenersOnAPress() {
    Texture active = texture(1, 1), inactive = texture(1, 1), hover = texture(1, 1);
    SimpleButton button = new SimpleButton("OK", active, inactive, hover);
    final List<String> heard = new ArrayList<String>();
    SimpleButtonListener listener = new SimpleButtonListener() {
      public void buttonPressed() {
        heard.add("pressed");
      }
    };
    button.addButtonListener(listener);
    ListeningContainer root = root();
    root.addWidget(button);
    assertSame(inactive, button.getTexture(0));

    MouseInput.get().moveTo(2, 2);
    assertSame(hover, button.getTexture(0));
    // Button 1 is ignored. A press of button 0 calls the listener at once and shows active. The
    // release returns to hover, and moving off returns to inactive.
    MouseInput.get().setButton(1, true, 2, 2);
    assertTrue(heard.isEmpty());
    MouseInput.get().setButton(0, true, 2, 2);
    assertSame(active, button.getTexture(0));
    assertEquals(Arrays.asList("pressed"), heard);
    MouseInput.get().setButton(0, false, 2, 2);
    assertSame(hover, button.getTexture(0));
    assertEquals(1, heard.size());
    MouseInput.get().moveTo(150, 150);
    assertSame(inactive, button.getTexture(0));

    button.removeButtonListener(listener);
    // After removal, further presses do not reach the listener, so the count stays 1.
    MouseInput.get().setButton(0, true, 2, 2);
    assertEquals(1, heard.size());
  }

  @Test
  public void emptyTextClearsTheTextUnitAlone() {
    TextWidget widget = new TextWidget();
    // The text unit is moved to 2 here. Clearing the text empties only unit 2 and leaves the
    // background on unit 1.
    widget.setTextUnit(2);
    widget.setText("Hi");
    Texture background = texture(1, 1);
    widget.setTexture(background, 1);
    widget.setText("");
    assertNull(widget.getTexture(2));
    assertSame(background, widget.getTexture(1));
  }

  @Test
  public void toggleButtonLatchesOnEachPress() {
    // The 32 x 16 inactive texture sets the toggle's size. ToggleButton uses unit 1, where
    // SimpleButton uses unit 0.
    Texture active = texture(1, 1), inactive = texture(32, 16), hover = texture(1, 1);
    ToggleButton toggle = new ToggleButton("Sound", active, inactive, hover);
    final List<Boolean> heard = new ArrayList<Boolean>();
    toggle.addToggleListener(new ToggleListener() {
      public void toggle(boolean value) {
        heard.add(value);
      }
    });
    assertEquals(32f, toggle.getWidth(), 0f);
    assertEquals(16f, toggle.getHeight(), 0f);
    assertSame(inactive, toggle.getTexture(1));
    ListeningContainer root = root();
    root.addWidget(toggle);

    MouseInput.get().moveTo(5, 5);
    assertSame(hover, toggle.getTexture(1));
    MouseInput.get().setButton(0, true, 5, 5);
    MouseInput.get().setButton(0, false, 5, 5);
    assertTrue(toggle.isValue());
    assertSame(active, toggle.getTexture(1));
    MouseInput.get().moveTo(150, 150);
    // While the value is true, active stays on even after the pointer leaves.
    assertSame(active, toggle.getTexture(1));
    // setValue(true) on a value already true sends no event, since heard holds only the two
    // presses. The next press flips the value to false on the press, before any release.
    toggle.setValue(true);
    MouseInput.get().setButton(0, true, 5, 5);
    assertFalse(toggle.isValue());
    assertEquals(Arrays.asList(true, false), heard);
  }

  @Test
  public void spatialWidgetCentresAndScalesItsSpatial() {
    Quad quad = new Quad("model", 1, 1);
    SpatialWidget widget = new SpatialWidget("model", quad, true);
    widget.setSize(100, 40);
    widget.setPosition(10, 20);
    // The spatial is centred on the widget: (10 + 100 / 2, 20 + 40 / 2, 0) = (60, 40, 0). With the
    // flag, it is scaled to 100 x 40.
    assertVector(60, 40, 0, quad.getLocalTranslation());
    assertVector(100, 40, 1, quad.getLocalScale());

    Quad unscaled = new Quad("unscaled", 1, 1);
    new SpatialWidget("unscaled", unscaled).setSize(100, 40);
    // Without the flag, the spatial keeps scale 1 whatever the widget's size.
    assertVector(1, 1, 1, unscaled.getLocalScale());
  }
}
