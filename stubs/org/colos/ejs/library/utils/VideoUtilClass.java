// Stand-in for the Easy Java Simulations run-time library: the video capture of a simulation. Nothing here
// records a video; the simulation only holds one.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
