// Stand-in for the Open Source Physics library: the classical fourth-order Runge-Kutta solver.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class RK4 implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize = 0.1;
  private double[] rate1, rate2, rate3, rate4, estimate;

  public RK4(ODE ode) { this.ode = ode; }

  @Override
  public ODE getODE() { return ode; }
  @Override
  public double getInternalStepSize() { return stepSize; }
  @Override
  public void setInternalStepSize(double stepSize) { this.stepSize = stepSize; }

  @Override
  public void internalStep() {
    double[] state = ode.getState();
    int n = state.length;
    if (estimate == null || estimate.length != n) {
      rate1 = new double[n];
      rate2 = new double[n];
      rate3 = new double[n];
      rate4 = new double[n];
      estimate = new double[n];
    }
    ode.getRate(state, rate1);
    for (int i = 0; i < n; i++) estimate[i] = state[i] + stepSize * rate1[i] / 2;
    ode.getRate(estimate, rate2);
    for (int i = 0; i < n; i++) estimate[i] = state[i] + stepSize * rate2[i] / 2;
    ode.getRate(estimate, rate3);
    for (int i = 0; i < n; i++) estimate[i] = state[i] + stepSize * rate3[i];
    ode.getRate(estimate, rate4);
    for (int i = 0; i < n; i++) state[i] += stepSize * (rate1[i] + 2 * rate2[i] + 2 * rate3[i] + rate4[i]) / 6;
  }
}
