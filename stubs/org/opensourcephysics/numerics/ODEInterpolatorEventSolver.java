// Stand-in for the Open Source Physics library: advances an ODE by a step size, in internal steps of its solver.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize, absoluteTolerance, relativeTolerance;
  private int maximumInternalSteps = 10000;
  private boolean bestInterpolation, estimateFirstStep, enableExceptions = true;
  private double[] state;
  private String errorMessage = "";

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }
  public double getIndependentVariableValue() { return state[state.length - 1]; }
  public String getErrorMessage() { return errorMessage; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    reinitialize();
  }

  /** Reads the ODE's state again; until then the solver goes on from its own. */
  public void reinitialize() { state = solver.getODE().getState().clone(); }

  public void setBestInterpolation(boolean best) { bestInterpolation = best; }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public void setEstimateFirstStep(boolean estimate) { estimateFirstStep = estimate; }
  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }
  public void setTolerances(double absolute, double relative) {
    absoluteTolerance = absolute;
    relativeTolerance = relative;
  }

  public double step() { return advance(stepSize); }

  /** Advances by one internal step of the solver. */
  public double maxStep() { return advance(solver.getInternalStepSize()); }

  /** Returns the step taken, or NaN when the step fails (an exception instead, where enabled). */
  private double advance(double size) {
    double internal = solver.getInternalStepSize();
    double steps = Math.max(1, Math.ceil(Math.abs(size / internal) - 1e-9));
    if (!(steps <= maximumInternalSteps)) return fail("The step needs more than " + maximumInternalSteps + " internal steps");
    double[] odeState = solver.getODE().getState();
    System.arraycopy(state, 0, odeState, 0, state.length);
    solver.setInternalStepSize(size / steps);
    for (int i = 0; i < steps; i++) solver.internalStep();
    solver.setInternalStepSize(internal);
    for (double value : odeState) {
      if (Double.isNaN(value)) {
        System.arraycopy(state, 0, odeState, 0, state.length);
        return fail("The state is not a number after the step");
      }
    }
    state = odeState.clone();
    return size;
  }

  private double fail(String message) {
    errorMessage = message;
    if (enableExceptions) throw new IllegalStateException(message);
    return Double.NaN;
  }
}
