package com.bellator;

/**
 * A mouse event listener. Implemented by any object which is interested in
 * receiving mouse events, the status of the mouse button, or the mouse
 * position.
 */
public interface IMouseListener {

  /**
   * Fires when the mouse is moved.
   * 
   * @param x
   *          The x coordinate of the mouse.
   * @param y
   *          The y coordinate of the mouse.
   */
  public void mouseMove(float x, float y);

  /**
   * Fires when no more mouse movements are inside this widget's range.
   */
  public void mouseOff();

  /**
   * Fires when a mouse button is pressed.
   * 
   * @param pressed
   *          Is the button pressed?
   * @param btn
   *          The button pressed.
   * @param mouseX
   *          The x coordinate of the mouse.
   * @param mouseY
   *          The y coordinate of the mouse.
   */
  public void mousePress(boolean pressed, int btn, float mouseX, float mouseY);
}
