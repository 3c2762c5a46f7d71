// Stand-in for the Easy Java Simulations run-time library: runs a model and its view.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  private static String pathToLibrary;
  public VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem = LocaleItem.getLocaleItem(LocaleItem.DEFAULT_NAME);
  private final Timer timer = new Timer(50, event -> step());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** The library's own message for the key, or the key itself. */
  public static String getEjsString(String key) {
    try { return ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res").getString(key); }
    catch (MissingResourceException exc) { return key; }
  }

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    updateAfterModelAction();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    view.update();
  }

  /** Called after the user acts on the view: the model, then the view, are brought up to date. */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  /** Called when the user changes a variable in the view. */
  public void apply(String variable) { view.read(variable); }

  public void setLocaleItem(LocaleItem item, boolean unused) {
    localeItem = item;
    setViewLocale();
  }
  public LocaleItem getLocaleItem() { return localeItem; }
  protected void setViewLocale() { view.update(); }

  /** The translation of the key for the current locale, else the default. */
  public String translateString(String key, String defaultValue) {
    String translation = Model.__translatorUtil.getString(key, localeItem);
    return translation == null ? defaultValue : translation;
  }

  /** This stand-in takes no options of its own: the program's options were read before the model was built. */
  public void processArguments(String[] args) {}

  /** Lays out the applet once the model has moved its window into it. */
  public void initEmersion() {
    if (model._isApplet()) model._getApplet().validate();
  }
}
