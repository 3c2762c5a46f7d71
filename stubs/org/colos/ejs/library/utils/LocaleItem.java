// Stand-in for the Easy Java Simulations run-time library: a locale a simulation can be shown in.
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
  /** The name of the item for the simulation's own, untranslated texts. */
  public static final String DEFAULT_NAME = "_default_";
  private static final LocaleItem DEFAULT_ITEM = new LocaleItem(DEFAULT_NAME, Locale.ROOT);
  private final String name;
  private final Locale locale;

  private LocaleItem(String name, Locale locale) {
    this.name = name;
    this.locale = locale;
  }

  /** The default item, or the item of a locale of the JDK by its name (es, en_US); null for other names. */
  public static LocaleItem getLocaleItem(String name) {
    if (DEFAULT_NAME.equals(name)) return DEFAULT_ITEM;
    for (Locale locale : Locale.getAvailableLocales()) {
      if (!locale.toString().isEmpty() && locale.toString().equals(name)) return new LocaleItem(name, locale);
    }
    return null;
  }

  public boolean isDefaultItem() { return this == DEFAULT_ITEM; }
  Locale getLocale() { return locale; }

  @Override
  public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).name.equals(name); }

  @Override
  public int hashCode() { return name.hashCode(); }
}
