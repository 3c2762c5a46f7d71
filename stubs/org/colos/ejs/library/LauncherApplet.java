// Stand-in for the Easy Java Simulations run-time library: the applet that hosts a simulation.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() {
    Container parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }

  /** Moves the content of the named window of the model's view into this applet. */
  public void captureWindow(Model model, String windowName) {
    Component content = model._getView().getComponent(windowName);
    if (content instanceof RootPaneContainer) {
      RootPaneContainer window = (RootPaneContainer) content;
      content = window.getContentPane();
      window.setContentPane(new JPanel());
    }
    getContentPane().add(content, BorderLayout.CENTER);
  }
}
