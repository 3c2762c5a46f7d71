/*
 * Exercises the model's time evolution through its simulation: stepping, disabling and re-enabling
 * "Evol Page", swapping its ODE solver, playing and pausing, resetting, and the messages for names
 * that do not exist. Each test builds a fresh model in @Before and drives its _simulation, and
 * @After disposes the frames the model opens. The time checks rely on each step adding 0.05 to t
 * while the page is enabled.
 */
package users.ntnu.fkh.illusion_straightline_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.numerics.rk.RK4;

public class EvolutionTest {
  private illusion_straightline model;
  private illusion_straightlineSimulation simulation;

  @Before
  public void start() {
    model = new illusion_straightline(new String[0]);
    simulation = model._simulation;
  }

  @After
  public void closeWindows() {
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  @Test
  public void stepsPlayAndPagesAdvanceTime() throws Exception {
    // Twenty steps of 0.05 take t from 0 to 1.
    for (int i = 0; i < 20; i++) simulation.step();
    assertEquals(1, model.t, 1e-9);
    // While the page is disabled a step adds no time, so t stays at 1.
    model._setPageEnabled("Evol Page", false);
    simulation.step();
    assertEquals(1, model.t, 1e-9);
    model._setPageEnabled("Evol Page", true);
    // After RK4 is swapped in, the ODE's event solver and the page's event solver must be the same
    // object, and the next step still adds 0.05.
    model._setSolverClass("Evol Page", RK4.class);
    assertSame(model._getODE("Evol Page").getEventSolver(), model._getEventSolver("Evol Page"));
    simulation.step();
    assertEquals(1.05, model.t, 1e-9);
    simulation.play();
    assertTrue(simulation.isPlaying());
    // 300 ms of play must run at least two more steps, taking t past 1.1 from 1.05.
    Thread.sleep(300);
    model._pause();
    assertTrue(simulation.isPaused());
    assertTrue(model.t > 1.1);
  }

  @Test
  public void resetAfterStepsRestoresTheModel() {
    for (int i = 0; i < 5; i++) simulation.step();
    // x is changed by hand, so the reset is seen restoring -0.5 in both the model and the view's
    // variable.
    model.x = 0.3;
    model._reset();
    assertEquals(0, model.t, 0);
    assertEquals(-0.5, model.x, 0);
    assertEquals(-0.5, model._view.getDouble("x"), 0);
    // Reset leaves the simulation paused, and the next step starts again from t = 0.
    assertTrue(simulation.isPaused());
    simulation.step();
    assertEquals(0.05, model.t, 1e-9);
  }

  @Test
  public void unknownPagesAndOdesAreReported() {
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Both streams go into one buffer and are put back in finally, so the messages are caught
    // whichever stream prints them.
    System.setOut(new PrintStream(printed, true));
    System.setErr(new PrintStream(printed, true));
    try {
      model._setPageEnabled("Other Page", false);
      model._setSolverClass("Other Page", RK4.class);
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    assertTrue(printed.toString().contains("Page not found: Other Page"));
    assertTrue(printed.toString().contains("There is no ODE with this name Other Page"));
    // Both lookups give null for the unknown name, and the real page still steps by 0.05.
    assertNull(model._getODE("Other Page"));
    assertNull(model._getEventSolver("Other Page"));
    simulation.step();
    assertEquals(0.05, model.t, 1e-9);
  }
}
