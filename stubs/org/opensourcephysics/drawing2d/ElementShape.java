// Stand-in for the Open Source Physics library: a rectangle or an ellipse centred on (x, y), sizeX by sizeY.
package org.opensourcephysics.drawing2d;

import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

public class ElementShape extends Element {
  public String style = "ELLIPSE";

  @Override
  public Shape getShape() {
    if ("RECTANGLE".equals(style)) return new Rectangle2D.Double(x - sizeX / 2, y - sizeY / 2, sizeX, sizeY);
    return new Ellipse2D.Double(x - sizeX / 2, y - sizeY / 2, sizeX, sizeY);
  }
}
