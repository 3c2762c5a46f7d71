// Stand-in for the Easy Java Simulations run-time library: the external applications of a model.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) {}

  /** This stand-in connects no external application, so none has initial conditions to reset. */
  public void resetIC() {}
}
