// Stand-in for the Easy Java Simulations run-time library: keeps a view's variables, targets and elements.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  static int defaultScreen = -1;
  private final Simulation simulation;
  final String replaceName;
  private final Map<String, Object> targets = new HashMap<>(), variables = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  /** A window element named replaceName is built as a panel, with no window of its own. */
  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
  }

  /** Screen N for the windows; a screen that does not exist changes nothing. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void initialize() { variables.clear(); }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** The view's values, then every element, then the screen. */
  public void update() {
    if (this instanceof View) ((View) this).propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
    }
  }

  /** Element menus are an authoring aid of the real library; this stand-in has none. */
  public void addElementsMenuEntries() {}

  public void addListener(String variable, String methodCall) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(methodCall);
  }

  public double getDouble(String variable) { return ((Number) variables.get(variable)).doubleValue(); }
  public int getInt(String variable) { return ((Number) variables.get(variable)).intValue(); }
  public boolean getBoolean(String variable) { return (Boolean) variables.get(variable); }
  public void setValue(String variable, double value) { variables.put(variable, value); }
  public void setValue(String variable, int value) { variables.put(variable, value); }
  public void setValue(String variable, boolean value) { variables.put(variable, value); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    element.created();
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    return object instanceof Component ? (Component) object : null;
  }

  /** Shows the windows that wait for the reset. */
  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** A value is "a constant", %an expression% evaluated anew, a variable's name, or a plain constant. */
  Object resolve(String value) {
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) return invoke(value.substring(1, value.length() - 1));
    return variables.containsKey(value) ? variables.get(value) : value;
  }

  boolean isBound(String value) { return value.startsWith("%") || variables.containsKey(value); }

  /** Calls "[target.]method()" or "method("name")"; with no target, on the simulation. */
  Object invoke(String methodCall) {
    if (methodCall == null) return null;
    int open = methodCall.indexOf('('), dot = methodCall.lastIndexOf('.', open);
    Object target = dot < 0 ? simulation : targets.get(methodCall.substring(0, dot));
    String name = methodCall.substring(dot + 1, open).trim();
    String argument = methodCall.substring(open + 1, methodCall.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(name).invoke(target);
      Method method = target.getClass().getMethod(name, String.class);
      return method.invoke(target, argument.replace("\"", ""));
    } catch (Exception exc) {
      exc.printStackTrace();
      return null;
    }
  }

  /** The user changed an element: its variable's listeners, its action, then its second action. */
  void act(ControlElement element, String variable, String action) {
    if (!updateSimulation) return;
    if (variable != null) for (String listener : listeners.getOrDefault(variable, new ArrayList<>())) invoke(listener);
    invoke(action);
    invoke(element.properties.get("_ejs_SecondAction_"));
  }

  void store(String variable, Object value) { variables.put(variable, value); }
}
