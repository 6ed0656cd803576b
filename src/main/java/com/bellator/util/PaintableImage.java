/*
 * Turns whatever a subclass draws into engine image data. It sets the size, paints once on a
 * java.awt image, and then packs each pixel into a byte buffer that is handed to the Image.
 * Subclasses only implement paint. Because paint runs before any subclass constructor body, it can
 * draw only from state available at that point.
 */
package com.bellator.util;

import com.jme.image.Image;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

/**
 * An Image whose pixels are what {@link #paint(Graphics2D)} draws on a java.awt image of the same
 * size. It is painted once, when it is created, and its pixels are stored four bytes each, red,
 * green, blue and alpha, rows from the top.
 */
public abstract class PaintableImage extends Image {

  public PaintableImage(int width, int height, boolean hasAlpha) {
    setWidth(width);
    setHeight(height);
    // Without alpha every pixel stays opaque, whatever paint draws.
    BufferedImage image = new BufferedImage(width, height,
        hasAlpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    // paint is called here, before a subclass's own constructor body runs, so fields that body
    // would set are not yet assigned.
    paint(g);
    g.dispose();
    // Four bytes per pixel whether or not there is alpha. For example, a 4 x 4 image takes 64
    // bytes.
    ByteBuffer data = ByteBuffer.allocate(width * height * 4);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int argb = image.getRGB(x, y);
        // getRGB returns packed ARGB. The shifts take red from bits 16–23, green from 8–15 and
        // blue from 0–7, and the unsigned shift brings alpha down from the top byte. For an image
        // without alpha, getRGB reports alpha 255.
        data.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
      }
    }
    // flip sets the limit to the bytes written and the position back to 0, so readers see the
    // whole image from the start.
    data.flip();
    setData(data);
  }

  /**
   * Draws the image's content. It is called from the constructor.
   */
  public abstract void paint(Graphics2D g);
}
