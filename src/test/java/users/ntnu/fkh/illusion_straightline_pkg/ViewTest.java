/*
 * Checks the model's view: the layout and colours of the drawing, the sliders that move the middle
 * pieces, the show check box that reveals the line, the reset button, and closing the window. A
 * fresh model is built before each test, and its frames are disposed after it. The drawing is
 * checked by painting the panel into an image and reading pixels at world points through the
 * panel's transform. User actions run through invokeAndWait, so their listeners have finished
 * before any value is read.
 */
package users.ntnu.fkh.illusion_straightline_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.security.Permission;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ViewTest {
  private illusion_straightline model;
  private illusion_straightlineView view;

  @Before
  public void start() {
    model = new illusion_straightline(new String[0]);
    view = model._view;
  }

  @After
  public void closeWindows() {
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  /** The colour drawn at a world point, within the antialiasing's blur. */
  private void assertColorAt(Color expected, BufferedImage image, double x, double y) {
    // The transform maps world coordinates to pixel coordinates, which are then truncated to whole
    // pixels.
    Point2D pixel = view.drawingPanel.getTransform().transform(new Point2D.Double(x, y), null);
    Color drawn = new Color(image.getRGB((int) pixel.getX(), (int) pixel.getY()));
    // Colours are compared by the summed red, green and blue differences; for example, (230,10,10)
    // against RED (255,0,0) gives 25+10+10 = 45, which is under 60 and passes.
    int distance = Math.abs(drawn.getRed() - expected.getRed()) + Math.abs(drawn.getGreen() - expected.getGreen()) + Math.abs(drawn.getBlue() - expected.getBlue());
    assertTrue(drawn + " at " + x + ", " + y, distance < 60);
  }

  @Test
  public void figureDrawsTheRectanglesAndTheVisiblePieces() throws Exception {
    // The panel must be square, with x starting at -1 and y reaching 1; the two rectangles sit at
    // y 0.4 and -0.4, span the full width 2 and have no fill.
    assertTrue(view.drawingPanel.square);
    assertEquals(-1, view.drawingPanel.minimumX, 0);
    assertEquals(1, view.drawingPanel.maximumY, 0);
    assertEquals(0.4, view.shape2D.y, 1e-12);
    assertEquals(-0.4, view.shape2D2.y, 1e-12);
    assertEquals(2, view.shape2D.sizeX, 1e-12);
    assertNull(view.shape2D.fillColor);
    assertFalse(view.segment.visible);
    // The left middle piece is centred on x = -0.5, so its left edge is at -0.5 - dx/2.
    assertEquals(-0.5 - model.dx / 2, view.segment3.x, 1e-12);
    BufferedImage image = new BufferedImage(view.drawingPanel.getWidth(), view.drawingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> view.drawingPanel.paint(image.getGraphics()));
    // The drawing must show red at the left piece, blue at the right piece, white at the origin
    // between them and black at y 0.65.
    assertColorAt(Color.RED, image, -0.5, 0);
    assertColorAt(Color.BLUE, image, 0.5, 0);
    assertColorAt(Color.WHITE, image, 0, 0);
    assertColorAt(Color.BLACK, image, 0, 0.65);
  }

  @Test
  public void slidersMoveTheMiddlePieces() throws Exception {
    SwingUtilities.invokeAndWait(() -> view.slider.setDoubleValue(0));
    assertEquals(0, model.x, 1e-12);
    // As at the start, the piece's left edge lies dx/2 to the left of x.
    assertEquals(-model.dx / 2, view.segment3.x, 1e-12);
    // Lowering the second slider by 0.5 must bring x2 to 0 and the right piece's left edge to
    // -dx/2.
    SwingUtilities.invokeAndWait(() -> view.slider2.setDoubleValue(view.slider2.getDoubleValue() - 0.5));
    assertEquals(0, model.x2, 1e-12);
    assertEquals(-model.dx / 2, view.segment32.x, 1e-12);
  }

  @Test
  public void showRevealsAndHidesTheLine() throws Exception {
    // Each click must toggle show and the line's visibility together.
    SwingUtilities.invokeAndWait(() -> view.checkBox.doClick());
    assertTrue(model.show);
    assertTrue(view.segment.visible);
    SwingUtilities.invokeAndWait(() -> view.checkBox.doClick());
    assertFalse(model.show);
    assertFalse(view.segment.visible);
  }

  @Test
  public void resetRestoresTheModelAndTheControls() throws Exception {
    // All three actions run in one event-thread task, so the reset comes after the slider and
    // check-box changes have taken effect.
    SwingUtilities.invokeAndWait(() -> {
      view.slider.setDoubleValue(0.2);
      view.checkBox.doClick();
      view.resetButton.doClick();
    });
    // Reset must restore the model (x back to -0.5, show false) and also the slider, check box and
    // pieces that display it.
    assertEquals(-0.5, model.x, 0);
    assertFalse(model.show);
    assertEquals(-0.5, view.slider.getDoubleValue(), 1e-12);
    assertFalse(view.checkBox.isSelected());
    assertFalse(view.segment.visible);
    assertEquals(-0.5 - model.dx / 2, view.segment3.x, 1e-12);
  }

  @Test
  public void closeRunsOnExitThenEndsTheProgram() {
    model._simulation.play();
    // This security manager allows everything except exit, which throws with the status, so
    // System.exit(0) can be observed without stopping the JVM.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) {}
      @Override
      public void checkExit(int status) { throw new SecurityException("exit " + status); }
    });
    try {
      Frame frame = StartTest.visibleFrame("Frame");
      // Closing the window must end in an exit with status 0.
      SecurityException exit = assertThrows(SecurityException.class, () -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      assertEquals("exit 0", exit.getMessage());
    } finally {
      // Removing the manager in finally keeps the blocked exit from affecting later tests.
      System.setSecurityManager(null);
    }
    // The simulation must be paused after the close, and _stepModel then throws
    // NullPointerException, so the model can no longer step.
    assertTrue(model._simulation.isPaused());
    assertThrows(NullPointerException.class, model::_stepModel);
  }
}
