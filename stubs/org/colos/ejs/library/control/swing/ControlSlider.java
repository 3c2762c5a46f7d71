// Stand-in for the Easy Java Simulations run-time library: a slider bound to a double variable.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() { slider.addChangeListener(event -> userAction(slider.getDoubleValue(), null)); }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      case "background": slider.setBackground(toColor(value)); break;
      // Other properties, such as ticks and format, are ignored here, unlike in EJS.
      default:
    }
  }
}
