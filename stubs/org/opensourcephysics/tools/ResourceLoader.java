// Stand-in for the Open Source Physics library: finds resources on the class path, then in the search paths.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>(), appletSearchPaths = new ArrayList<>();

  /** A folder or URL searched after the class path. */
  public static void addSearchPath(String path) { searchPaths.add(path); }

  /** A folder searched from the root of the applet's class path. */
  public static void addAppletSearchPath(String path) { appletSearchPaths.add(path); }

  private static URL getResource(String name) {
    String relative = name.startsWith("/") ? name.substring(1) : name;
    URL url = fromClassPath(relative);
    for (String path : appletSearchPaths) if (url == null) url = fromClassPath(join(path, relative));
    for (String path : searchPaths) if (url == null) url = find(join(path, relative));
    return url;
  }

  public static ImageIcon getIcon(String name) {
    URL url = getResource(name);
    return url == null ? null : new ImageIcon(url);
  }

  private static URL fromClassPath(String name) { return ResourceLoader.class.getResource(name.startsWith("/") ? name : "/" + name); }

  private static String join(String path, String name) { return path.endsWith("/") ? path + name : path + "/" + name; }

  private static URL find(String path) {
    try {
      if (new File(path).isFile()) return new File(path).toURI().toURL();
    } catch (Exception exc) {}
    try {
      URL url = new URL(path);
      url.openStream().close();
      return url;
    } catch (Exception exc) {
      return null;
    }
  }
}
