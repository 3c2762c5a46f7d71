// Stand-in for the Easy Java Simulations run-time library: a segment drawn in a drawing panel.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementSegment;

public class ControlSegment2D extends ControlElement {
  protected final Element element;

  public ControlSegment2D() { this(new ElementSegment()); }

  protected ControlSegment2D(Element element) { this.element = element; }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizeX": element.sizeX = toDouble(value); break;
      case "sizeY": element.sizeY = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "lineColor": element.lineColor = toColor(value); break;
      case "fillColor": element.fillColor = toColor(value); break;
      case "lineWidth": element.lineWidth = (float) toDouble(value); break;
      default:
    }
  }
}
