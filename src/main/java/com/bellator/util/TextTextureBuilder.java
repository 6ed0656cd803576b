/*
 * Makes a texture sized exactly to a line of text. It measures the text with a throwaway graphics
 * context, reports the pixel size through the caller's java.awt.Dimension, and paints the text
 * anti-aliased onto a transparent PaintableImage sized to that measurement. The caller must pass a
 * size object because the method writes its result there.
 */
package com.bellator.util;

import com.jme.image.Texture;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Builds textures that show a line of text.
 */
public class TextTextureBuilder {

  /**
   * Draws the text in the given font and colour on a transparent image just large enough for it,
   * stores that size in pixels in size, and returns a Texture holding the image.
   */
  public static Texture buildTextTexture(final String text, final Font font, final Color color,
      java.awt.Dimension size) {
    // A 1 x 1 image exists only to obtain FontMetrics before the real image size is known.
    Graphics2D scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
    FontMetrics metrics = scratch.getFontMetrics(font);
    scratch.dispose();
    final int ascent = metrics.getAscent();
    // The width comes from stringWidth, and the height is the font's line height of ascent,
    // descent and leading. Empty text gives width 0, which BufferedImage rejects, so text must not
    // be empty.
    size.setSize(metrics.stringWidth(text), metrics.getHeight());

    // With alpha, pixels the text does not cover keep alpha 0, so only the glyphs are visible.
    PaintableImage image = new PaintableImage(size.width, size.height, true) {
      @Override
      public void paint(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(font);
        g.setColor(color);
        // drawString takes the baseline, so y at the ascent puts the tops of the tallest glyphs at
        // row 0.
        g.drawString(text, 0, ascent);
      }
    };
    Texture texture = new Texture();
    texture.setImage(image);
    return texture;
  }
}
