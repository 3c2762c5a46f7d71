/*
 * Checks that the simulation can be embedded instead of opening its own window: first as an applet
 * inside a host frame, then as a pane from getModelPane placed in the caller's frame. Each test
 * counts the view's components with StartTest.find and uses StartTest.visibleFrame to confirm that
 * no frame titled "Frame" is shown. It then drives a slider and reads the model's variable or a
 * drawn element. The @After method disposes every frame, so windows from one test do not carry
 * over into the next.
 */
package users.ntnu.fkh.illusion_straightline_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.io.File;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class EmbeddingTest {
  @After
  public void closeWindows() {
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  @Test
  public void appletShowsTheViewInItsOwnAreaAndResets() throws Exception {
    illusion_straightlineApplet applet = new illusion_straightlineApplet();
    URL codebase = new File(".").toURI().toURL();
    // The stub's codebase is the working directory, getParameter answers null for every name, and
    // there is no applet context.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codebase; }
      public URL getCodeBase() { return codebase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
    });
    JFrame host = new JFrame("host");
    host.add(applet);
    host.setSize(519, 443);
    host.setVisible(true);
    // init runs after the host is shown; the drawing panel and both sliders must then sit inside
    // the applet, with no separate "Frame" window.
    applet.init();
    assertEquals(1, StartTest.find(applet, DrawingPanel2D.class).size());
    assertEquals(2, StartTest.find(applet, JSliderDouble.class).size());
    assertNull(StartTest.visibleFrame("Frame"));
    illusion_straightline model = (illusion_straightline) applet._model;
    // The slider is set through invokeAndWait, so its listener has finished on the event thread
    // before model.x is read.
    SwingUtilities.invokeAndWait(() -> model._view.slider.setDoubleValue(0));
    assertEquals(0, model.x, 1e-12);
    // The slider moved x to 0, and _reset must bring it back to -0.5.
    applet._reset();
    assertEquals(-0.5, model.x, 0);
    model._simulation.play();
    // play started the timer, and stop must leave the simulation paused.
    applet.stop();
    assertTrue(model._simulation.isPaused());
  }

  @Test
  public void modelPaneWorksInsideTheCallersFrame() throws Exception {
    JFrame host = new JFrame("host");
    // The host frame is passed as owner, and the caller adds and packs the pane itself.
    JComponent pane = illusion_straightline.getModelPane(new String[0], host);
    host.add(pane);
    host.pack();
    host.setVisible(true);
    assertNull(StartTest.visibleFrame("Frame"));
    DrawingPanel2D panel = StartTest.find(pane, DrawingPanel2D.class).get(0);
    JSliderDouble slider = StartTest.find(pane, JSliderDouble.class).get(0);
    SwingUtilities.invokeAndWait(() -> slider.setDoubleValue(0.25));
    // Element 5's left edge x plus half its width gives its centre, which must follow the slider
    // to 0.25.
    assertEquals(0.25, panel.elements.get(5).x + panel.elements.get(5).sizeX / 2, 1e-12);
  }
}
