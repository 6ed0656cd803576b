/*
 * Declares what each element of the widget tree offers: a parent link, size and minimum size,
 * position, visibility, hit testing, mouse and resize listeners, and tooltips. getX and getY are
 * relative to the parent, while getWorldX and getWorldY add up the positions along the parent
 * chain.
 */
package com.bellator;

import com.jme.math.Vector3f;
import com.jme.scene.Spatial;
import com.bellator.appearance.SpacingAppearance;
import com.bellator.layout.ILayoutData;
import com.bellator.tooltip.IToolTip;
import com.bellator.util.Dimension;

public interface IWidget {
	public ILayoutData getLayoutData();

  public IContainer getParent();

  public SpacingAppearance getSpacingAppearance();

  public float getWorldX();

  public float getWorldY();

  /**
   * Takes coordinates relative to this widget and returns the widget hit there, or null;
   * containers search their children from last to first.
   */
  public IWidget getWidget(float x, float y);

  public void updateMinSize();

  public Dimension getSize();

  public Dimension getMinSize();

  public void setParent(IContainer container);

  public String getName();

  /**
   * Tests a point given in world coordinates against this widget's area less its margins.
   */
  public boolean testCollision(Vector3f position);

  public float getX();

  public float getY();

  public float getWidth();

  public float getHeight();

  public Vector3f getPosition();

  public void setPosition(Vector3f position);

  public void setPosition(float x, float y);

  public void setX(float x);

  public void setY(float y);

  public Dimension getMinContentSize();

  public boolean isTraversable();

  public void layout();

  public void setWorldPosition(float worldX, float worldY);

  void addResizeListener( IResizeListener listener );
  
  void removeResizeListener( IResizeListener listener );
  
  void addMouseListener( IMouseListener l );
  
  void removeMouseListener( IMouseListener l );
  
  public void setSize(Dimension size);
  
  public boolean isVisible();
  
  public void setVisible(boolean visible);
  
  public boolean isExpandable();
  
  public boolean isShrinkable();
  
  public Spatial getSpatial();
  
  /**
   * Returns true when the event is consumed; the shown implementations always consume when the
   * widget is not permeable.
   */
  public boolean mouseMove( float x, float y );
  
  void setMinSize( Dimension minSize );
  
  public void mouseOff();

  public boolean mousePress(boolean down, int button, float x, float y);

  String getToolTip();

  void setToolTip( String msg );
  
  public void setShowToolTip(boolean show);

  public boolean showToolTip();
  
  public void setTooltipWidget(IToolTip toolTipWidget);
  
  public IToolTip getToolTipWidget();
}
