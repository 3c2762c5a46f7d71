// Stand-in for the Easy Java Simulations run-time library: a shape drawn in a drawing panel, centred on its position.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlSegment2D {
  public ControlShape2D() { super(new ElementShape()); }

  @Override
  protected void set(String property, Object value) {
    if ("style".equals(property)) ((ElementShape) element).style = value.toString();
    else super.set(property, value);
  }
}
