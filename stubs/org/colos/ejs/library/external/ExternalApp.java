// Stand-in for the Easy Java Simulations run-time library: an external application a model can drive.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
