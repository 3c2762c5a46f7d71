// Stand-in for the Easy Java Simulations run-time library: the base of a simulation's model.
package org.colos.ejs.library;

import java.util.Set;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;

public abstract class Model {
  protected static TranslatorResourceUtil __translatorUtil;
  public String[] __theArguments;
  public LauncherApplet __theApplet;

  public abstract HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem item);
  public abstract Set<String> _getClassEjsResources();
  public abstract String _getClassEjsModel();
  public abstract String _getClassModelDirectory();
  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract int _getPreferredStepsPerDisplay();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _resetSolvers();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }
  public void _pause() { _getSimulation().pause(); }
  public void _onExit() {
    _pause();
    _freeMemory();
  }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
}
