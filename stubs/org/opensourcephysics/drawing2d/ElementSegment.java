// Stand-in for the Open Source Physics library: a segment from (x, y) to (x + sizeX, y + sizeY).
package org.opensourcephysics.drawing2d;

import java.awt.Shape;
import java.awt.geom.Line2D;

public class ElementSegment extends Element {
  @Override
  public Shape getShape() { return new Line2D.Double(x, y, x + sizeX, y + sizeY); }
}
