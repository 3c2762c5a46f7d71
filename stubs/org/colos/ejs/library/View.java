// Stand-in for the Easy Java Simulations run-time library: the view a simulation drives.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);
  ControlElement getElement(String name);
  /** Copies the view's value of one variable into the model. */
  void read(String variable);
  /** Copies the model's variables into the view. */
  void propagateValues();
  void reset();
  void update();
}
