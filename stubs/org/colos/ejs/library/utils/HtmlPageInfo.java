// Stand-in for the Easy Java Simulations run-time library: a description page of a simulation in one locale.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String infoPage, resource;

  public HtmlPageInfo(LocaleItem localeItem, String infoPage, String resource) {
    this.localeItem = localeItem;
    this.infoPage = infoPage;
    this.resource = resource;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
