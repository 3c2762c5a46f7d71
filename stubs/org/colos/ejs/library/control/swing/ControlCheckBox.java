// Stand-in for the Easy Java Simulations run-time library: a check box bound to a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() { checkBox.addActionListener(event -> userAction(checkBox.isSelected(), null)); }

  @Override
  public Object getObject() { return checkBox; }

  @Override
  protected void set(String property, Object value) {
    if ("variable".equals(property)) checkBox.setSelected(toBoolean(value));
    else if ("text".equals(property)) checkBox.setText(value.toString());
  }
}
