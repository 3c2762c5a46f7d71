/*
 * Checks that building the model after _common_initialization opens a window titled "Frame", 519
 * by 418, holding one drawing panel, two double sliders, one button and a check box labelled show.
 * Its two static helpers are also used by the other tests in the package. find walks a component
 * tree depth-first and collects every component of a type, the root included. visibleFrame returns
 * the first shown frame with exactly the given title, or null.
 */
package users.ntnu.fkh.illusion_straightline_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class StartTest {
  static <T> List<T> find(Component component, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(component)) found.add(type.cast(component));
    // Only containers are descended into, so the recursion ends at leaf components.
    if (component instanceof Container) for (Component child : ((Container) component).getComponents()) found.addAll(find(child, type));
    return found;
  }

  static Frame visibleFrame(String title) {
    // Frame.getFrames also lists frames that are not shown, such as those disposed after earlier
    // tests, so visibility is checked as well as the title.
    for (Frame frame : Frame.getFrames()) if (frame.isVisible() && title.equals(frame.getTitle())) return frame;
    return null;
  }

  @After
  public void closeWindows() {
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  @Test
  public void startOpensTheWindowWithItsElements() {
    String[] args = new String[0];
    illusion_straightline._common_initialization(args);
    new illusion_straightline(args);
    Frame frame = visibleFrame("Frame");
    assertNotNull(frame);
    assertEquals(519, frame.getWidth());
    assertEquals(418, frame.getHeight());
    assertEquals(1, find(frame, DrawingPanel2D.class).size());
    assertEquals(2, find(frame, JSliderDouble.class).size());
    assertEquals(1, find(frame, JButton.class).size());
    assertEquals("show", find(frame, JCheckBox.class).get(0).getText());
  }
}
