// Stand-in for the Easy Java Simulations run-time library: a slider whose value is a double.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private static final int TICKS = 1000;
  private double minimum = 0, maximum = 1;

  public JSliderDouble() { super(0, TICKS, 0); }

  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / TICKS; }

  public void setDoubleValue(double value) { setValue((int) Math.round((value - minimum) / (maximum - minimum) * TICKS)); }

  public void setDoubleMinimum(double value) { setDoubleRange(value, maximum); }

  public void setDoubleMaximum(double value) { setDoubleRange(minimum, value); }

  /** The value stays where it was while the range changes. */
  private void setDoubleRange(double newMinimum, double newMaximum) {
    double current = getDoubleValue();
    minimum = newMinimum;
    maximum = newMaximum;
    setDoubleValue(current);
  }
}
