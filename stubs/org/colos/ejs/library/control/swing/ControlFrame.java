// Stand-in for the Easy Java Simulations run-time library: a window of the view, or a panel in its place.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private Component window;
  private Container content;
  private boolean waitForReset, visible;

  @Override
  public Object getObject() { return window; }

  @Override
  protected void created() {
    if (replacesWindow()) {
      window = content = new JPanel();
      return;
    }
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        userAction(null, "onExit");
        if (toBoolean(properties.get("exit"))) System.exit(0);
      }
    });
    GraphicsDevice screen = defaultScreen();
    if (screen != null) frame.setLocation(screen.getDefaultConfiguration().getBounds().getLocation());
    window = frame;
    content = frame.getContentPane();
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "visible": visible = toBoolean(value); show(); break;
      case "background": content.setBackground(toColor(value)); break;
      case "layout": content.setLayout(toLayout(value, content)); break;
      case "title": if (window instanceof JFrame) ((JFrame) window).setTitle(value.toString()); break;
      case "size":
        String[] size = value.toString().split(",");
        Dimension dimension = new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        if (window instanceof JFrame) window.setSize(dimension);
        else content.setPreferredSize(dimension);
        break;
      default:
    }
  }

  /** A window whose content was taken into an applet stays hidden. */
  private void show() {
    if (waitForReset) return;
    if (window instanceof JFrame && ((JFrame) window).getContentPane() != content) return;
    window.setVisible(visible);
  }

  @Override
  protected void reset() {
    waitForReset = false;
    show();
  }

  @Override
  protected Container container() { return content; }
}
