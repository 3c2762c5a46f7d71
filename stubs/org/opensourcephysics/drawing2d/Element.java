// Stand-in for the Open Source Physics library: what every drawn 2D element has.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Shape;

public abstract class Element {
  public double x, y, sizeX, sizeY;
  public boolean visible = true;
  public Color lineColor = Color.BLACK, fillColor;
  public float lineWidth = 1;

  /** The element's outline in world coordinates. */
  public abstract Shape getShape();
}
