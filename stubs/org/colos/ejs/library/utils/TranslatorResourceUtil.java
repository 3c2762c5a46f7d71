// Stand-in for the Easy Java Simulations run-time library: looks up a simulation's translated texts.
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String bundleName;

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  /** The text of the key in the properties bundle of the locale, or null. */
  public String getString(String key, LocaleItem item) {
    try {
      ResourceBundle.Control control = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);
      return ResourceBundle.getBundle(bundleName, item.getLocale(), control).getString(key);
    } catch (MissingResourceException exc) {
      return null;
    }
  }
}
