// Stand-in for the Open Source Physics library: a solver that advances an ODE's own state in internal steps.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();
  double getInternalStepSize();
  void setInternalStepSize(double stepSize);
  /** Advances the ODE's state by one internal step. */
  void internalStep();
}
