// Stand-in for the Easy Java Simulations run-time library: one element of a view, set up through its properties.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.LayoutManager;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;

public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  protected final Map<String, String> properties = new LinkedHashMap<>();
  private boolean refreshing;

  public abstract Object getObject();

  /** Sets a property: a constant, a variable's name or a %expression%. */
  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if ("parent".equals(property)) control.getElement(value).add(this);
    else apply(property, value);
    return this;
  }

  /** Applies again every property that follows a variable or an expression. */
  void refresh() {
    for (Map.Entry<String, String> property : properties.entrySet()) {
      if (!"parent".equals(property.getKey()) && control.isBound(property.getValue())) apply(property.getKey(), property.getValue());
    }
  }

  private void apply(String property, String value) {
    refreshing = true;
    try { set(property, control.resolve(value)); }
    finally { refreshing = false; }
  }

  /** Gives the object the resolved value of a property; properties it has no use for are left to others. */
  protected abstract void set(String property, Object value);

  /** Called once the element has its control and its name. */
  protected void created() {}

  protected void reset() {}

  /** The container that child elements go into. */
  protected Container container() { return (Container) getObject(); }

  /** Puts a child element's component in this element, at the child's position. */
  protected void add(ControlElement child) {
    String position = child.properties.get("position");
    if (position != null) position = Character.toUpperCase(position.charAt(0)) + position.substring(1);
    container().add((Component) child.getObject(), position);
  }

  /** The screen set with setDefaultScreen, or null where there is no such screen. */
  protected static GraphicsDevice defaultScreen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.defaultScreen;
    return screen >= 0 && screen < screens.length ? screens[screen] : null;
  }

  protected boolean replacesWindow() { return name.equals(control.replaceName); }

  /** The user acted: the new value goes into the element's variable, then the model hears of it. */
  protected void userAction(Object value, String actionProperty) {
    if (refreshing) return;
    String variable = properties.get("variable");
    if (variable != null) control.store(variable, value);
    control.act(this, variable, properties.get(actionProperty));
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** A colour by its name, such as RED or green; null is none. */
  protected static Color toColor(Object value) {
    if (value == null || "null".equals(value)) return null;
    try { return (Color) Color.class.getField(value.toString()).get(null); }
    catch (Exception exc) { return null; }
  }

  /** The layout by its name: HBOX lays out in a row, border in five places. */
  protected static LayoutManager toLayout(Object value, Container container) {
    return "HBOX".equals(value) ? new BoxLayout(container, BoxLayout.X_AXIS) : new BorderLayout();
  }
}
