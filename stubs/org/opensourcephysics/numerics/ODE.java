// Stand-in for the Open Source Physics library: an ordinary differential equation; its independent variable is the last state entry.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
