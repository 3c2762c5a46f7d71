/*
 * Holds the state and update rules of a small EJS model. It keeps a set of geometry values derived
 * from one range, a time variable t advanced by a one-equation ODE, and getter methods that turn
 * the geometry into positions and sizes of drawing elements. main and getModelPane run the shared
 * start-up setup, then the constructor builds the Simulation, which creates the View. _resetModel
 * restores every value and creates the ODE, which registers itself in _privateOdesList;
 * _initializeModel, _stepModel and _resetSolvers then act on that ODE. A static map keeps
 * localized HTML pages by page name.
 */
package users.ntnu.fkh.illusion_straightline_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;

public class illusion_straightline extends Model {
  public illusion_straightlineSimulation _simulation = null;
  public illusion_straightlineView _view = null;
  public illusion_straightline _model = this;
  /**
   * Maps a page name to the set of its locale variants; it is static, so all instances share it.
   */
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();

  /**
   * Registers one locale variant of a page and creates the page's set on first use; when
   * LocaleItem yields null for _localeName, the entry is dropped without notice.
   */
  public static void _addHtmlPageInfo(String _pageName,String _localeName,String _infoPage,String _resource) {
    Set<HtmlPageInfo> hpcis = __htmlPagesMap.get(_pageName);
    if (hpcis==null) {
      hpcis = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(_pageName,hpcis);
    }
    LocaleItem _locale = LocaleItem.getLocaleItem(_localeName);
    if (_locale!=null) hpcis.add(new HtmlPageInfo(_locale,_infoPage,_resource));
  }

  /**
   * Returns a variant whose locale equals _itemIn as soon as it is found; otherwise returns the
   * default-locale variant seen in the loop, or null when the page is unknown or has no default.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String _pageName,LocaleItem _itemIn) {
    Set<HtmlPageInfo> hpcis = __htmlPagesMap.get(_pageName);
    if (hpcis==null) return null;
    HtmlPageInfo defaultHpci = null;
    for (HtmlPageInfo hpci: hpcis) {
      if (hpci.getLocaleItem().isDefaultItem()) defaultHpci = hpci;
      if (hpci.getLocaleItem().equals(_itemIn)) return hpci;
    }
    return defaultHpci;
  }

  @Override
  public HtmlPageInfo _getHtmlPageInfo(String _pageName,LocaleItem _itemIn) {
       return _getHtmlPageClassInfo(_pageName,_itemIn);
  }

  public static String _getEjsModel() { return "/users/ntnu/fkh/illusion_straightline.ejs"; }
  public static String _getModelDirectory() { return "users/ntnu/fkh/"; }
  public static Dimension _getEjsAppletDimension() {
    return new Dimension(519,443);
  }

  public static Set<String> _getEjsResources() { return new HashSet<String>(); }
  /**
   * Reads launcher options, where "-_lookAndFeel" takes the following argument as the
   * look-and-feel name and the decorate flags matter only when a look and feel is given; it then
   * adds the model directory to the resource search path and sets the library path.
   */
  public static boolean _common_initialization(String[] args)
  {
    String _customLF = null;
    boolean _decorateWindows = true;
    if (args!=null) {
      for (int i=0;i<args.length;i++) {
        if (args[i].equals("-_lookAndFeel"))  _customLF = args[++i]; // The name is assumed right
        else if (args[i].equals("-_decorateWindows")) _decorateWindows = true;
        else if (args[i].equals("-_doNotDecorateWindows")) _decorateWindows = false;
      }
    }
    if (_customLF!=null)
       OSPRuntime.setLookAndFeel(_decorateWindows,_customLF);
    ResourceLoader.addSearchPath(_getModelDirectory());
    boolean _alreadySet = false;
    try { if (System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/"); _alreadySet = true; } }
    catch (Exception exc) { _alreadySet = false; }

    // A missing or non-numeric "screen" property makes parseInt throw, and the swallowed exception
    // leaves the default screen in place.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception exc) {}
    if (!_alreadySet) Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/");

    return true;
  }

  public static void main(String[] args) {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    // Passing args selects the constructor that records the frame, with _recordFrame set to true.
    new illusion_straightline(args);
  }

  /**
   * Builds the model embedded in the given frame and returns its "drawingFrame" component for the
   * caller to place.
   */
  public static JComponent getModelPane(String[] args, JFrame comp) {
    if (!_common_initialization(args)) return null;
    return (JComponent) (new illusion_straightline("drawingFrame",comp,null,null,args,true))._getView().getComponent("drawingFrame");
  }

  public illusion_straightline() { this(null, null, null, null, null, false); }
  public illusion_straightline(String[] args) { this(null, null, null, null, args, true); }
  /**
   * The Simulation must be built before _view is read, because the Simulation constructor creates
   * the view and stores it on this model; arguments are processed last, once everything is wired.
   */
  public illusion_straightline(String _viewName,Frame comp,URL _codebase,LauncherApplet _applet,String[] args,boolean _recordFrame) {
    __theArguments = args;
    __theApplet = _applet;
    NumberFormat _theDefaultNumberFormat = NumberFormat.getInstance();
    if (_theDefaultNumberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols _theSymbols = ((DecimalFormat) _theDefaultNumberFormat).getDecimalFormatSymbols();
      _theSymbols.setDecimalSeparator('.');
      ((DecimalFormat) _theDefaultNumberFormat).setDecimalFormatSymbols(_theSymbols);
    }
    _simulation = new illusion_straightlineSimulation(this,_viewName,comp,_codebase,_recordFrame);
    _view = (illusion_straightlineView) _simulation.getView();
    _simulation.processArguments(args);
  }

  @Override
  public Set<String> _getClassEjsResources() {
    return _getEjsResources();
  }

  @Override
  public String _getClassEjsModel() {
    return _getEjsModel();
  }

  @Override
  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }

  @Override
  public View _getView() { return _view; }
  @Override
  public Simulation _getSimulation() { return _simulation; }
  /**
   * One model step is taken per displayed frame.
   */
  @Override
  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  /**
   * Order matters here: range is set first, the bounds and h derive from it, and w, y1 and dx
   * derive from h. With range 2 this gives bounds of ±1, h 0.5, w 2, y1 0.4 and dx about 0.4615.
   * The new ODE object replaces the old one under "Evol Page".
   */
  @Override
  public void _resetModel() {
    _isEnabled_evolution1 = true;
    t = 0;
    dt = .05;
    range = 2;
    xmin = -range/2;
    xmax = range/2;
    ymin = -range/2;
    ymax = range/2;
    size = range/20;
    pi = Math.PI;
    stroke = 2;
    npt = 500;
    h = ymax/2;
    w = 4*h;
    y1 = 0.8*h;
    scale = 1.2;
    show = false;
    dx = 0.923076923076923*h;
    x = xmin/2;
    x2 = xmax/2;
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Pushes the current t and dt into each registered solver and clears its first-use flag.
   */
  public void _initializeSolvers() {
    for (EJSODE ejsOde : _privateOdesList.values()) ejsOde.initializeSolver();
  }

  @Override
  public void _initializeModel() {
    _initializeSolvers();
  }

  /**
   * Marks the ODE to reinitialize on its next step rather than continue from old solver data.
   */
  @Override
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  @Override
  public void _stepModel() {
   // While the page is disabled, t does not advance.
   if (_isEnabled_evolution1) { _ODEi_evolution1.step(); }
  }

  @Override
  public void _updateModel() {
  }

  @Override
  public void _freeMemory() {
  // The ODE is dropped here until _resetModel creates a new one.
  _ODEi_evolution1 = null;  System.gc();
}

  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
  /**
   * An unknown name yields null; for the event solver, the resulting NullPointerException is
   * caught and turned into null.
   */
  public EJSODE _getODE(String _name) { try { return _privateOdesList.get(_name); } catch (Exception e) { return null; } }
  public ODEInterpolatorEventSolver _getEventSolver(String _odeName) { try { return _privateOdesList.get(_odeName).getEventSolver(); } catch (Exception e) { return null; } }
  /**
   * For an unknown name the solver stays unchanged and only a message is printed.
   */
  public void _setSolverClass(String _odeName,Class<?> _solverClass) {
    try { _privateOdesList.get(_odeName).setSolverClass(_solverClass); }
    catch (Exception e) { System.err.println("There is no ODE with this name "+_odeName); }
  }

  public String _externalInitCommand(String odeName) { return null; }
  public void _externalSetValues(boolean start,ExternalApp externalApp) {}
  public void _externalGetValues(boolean start,ExternalApp externalApp) {}
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  /**
   * These start values match the ones set in _resetModel, so a new object equals a reset one.
   */
  public double t = 0, dt = .05, range = 2, xmin = -range/2, xmax = range/2, ymin = -range/2, ymax = range/2, size = range/20, pi = Math.PI, stroke = 2;
  public int npt = 500;
  public double h = ymax/2, w = 4*h, y1 = 0.8*h, scale = 1.2;
  public boolean show = false;
  public double dx = 0.923076923076923*h, x = xmin/2, x2 = xmax/2;private boolean _isEnabled_evolution1 = true;
  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * "Evol Page" is the only page name recognized; toggling it also resets the solvers, so a
   * re-enabled page restarts from the current t.
   */
  public void _setPageEnabled(String _pageName,boolean enabled) {
    boolean _foundPage = false;
    if ("Evol Page".equals(_pageName)) { _foundPage = true; _isEnabled_evolution1 = enabled;  _resetSolvers(); }
    if (!_foundPage) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
  }
  /**
   * Integrates dt/dt = 1 with a one-element state that mirrors t, so each step moves t forward by
   * dt. For example, starting at t 0 with dt 0.05, one step gives t 0.05.
   */
  private class _ODE_evolution1 implements EJSODE {
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustReinitialize = true;

    _ODE_evolution1() {
      __solverClass = RK4.class;
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    }
    public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }

    public void setSolverClass(Class<?> _cl) {
      __solverClass = _cl;
      __instantiateSolver();
    }
    /**
     * Builds the solver class by reflection through its constructor that takes an ODE, and makes a
     * new state array and event solver; __mustInitialize defers the full setup to the next step.
     */
    private void __instantiateSolver() {
      __state = new double[1];
      __pushState();
      try {
        Class<?>[] _types = {ODE.class};
        Object[] _args = {this};
        __solver     = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(_types).newInstance(_args);
      } catch (Exception exc) { exc.printStackTrace(); }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true;
    }
    public void setEnabled(boolean _isEnabled) { __isEnabled = _isEnabled; }
    public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
    public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
    /**
     * Configures the event solver with the current dt, at most 10000 internal steps, tolerances of
     * 1e-5 and exceptions disabled; a failed step is caught by the NaN check in __privateStep.
     */
    public void initializeSolver() {
      __pushState();
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(1e-5, 1e-5);
      __mustReinitialize = true;
      __mustInitialize = false;
    }
    /**
     * Copies the model's t into the state; if t was changed outside the solver, such as by a
     * reset, the solver is flagged to reinitialize.
     */
    private void __pushState(){
      if (__state[0]!=t) { __mustReinitialize = true;}
      __state[0] = t;
    }
    public void resetSolver() {   __mustReinitialize = true;  }
    /**
     * Yes stops further prompts, Cancel pauses the simulation, and No changes nothing, so the next
     * failed step asks again.
     */
    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      int _answer = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),Simulation.getEjsString("ODEError.Continue"),Simulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION);
      if (_answer==JOptionPane.YES_OPTION) { __ignoreErrors = true; }
      else if (_answer==JOptionPane.CANCEL_OPTION) _pause();
    }
    public double step() { return __privateStep(false); }
    public double solverStep() { return __privateStep(true); }

    /**
     * Step size, step limit and tolerances are applied again on every step, so a changed dt takes
     * effect at once; the solver's new time is then copied back into t.
     */
    private double __privateStep(boolean _solverStep) {
      if (!__isEnabled ) return 0.0;
      if (__mustInitialize) initializeSolver();
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(1e-5, 1e-5);
      __pushState();
      if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      double _stepValue = _solverStep ? __eventSolver.maxStep() : __eventSolver.step();
        t = __state[0];
      if (Double.isNaN(_stepValue)) { __errorAction(); }
      return _stepValue;
    }
    public double [] getState() { return __state; }
    /**
     * With the one-element state, index length-1 and index 0 are the same slot, so the second
     * write wins and the rate is 1.
     */
    public void getRate(double [] _state,double [] _rate) {
      _rate[_rate.length-1] = 0.0;
      _rate[0] = 1.0;
    }
  }

  /**
   * With h 0.5 and scale 1.2, the long segment starts at (-1.2, -0.78) and spans (2.4, 1.56),
   * which gives a slope of 1.3/2 = 0.65.
   */
  public double _method_for_segment_x() { return -2*h*scale; }
  public double _method_for_segment_y() { return -1.3*h*scale; }
  public double _method_for_segment_sizeX() { return 4*h*scale; }
  public double _method_for_segment_sizeY() { return 2.6*h*scale; }
  public double _method_for_shape2D2_y() { return -y1; }
  /**
   * segment2 starts at (1, 0.65) and adds (0.2, 0.13), ending at (1.2, 0.78) on the same slope;
   * segment22 mirrors it from (-1, -0.65). When scale is 1, both sizes are zero.
   */
  public double _method_for_segment2_x() { return 2*h; }
  public double _method_for_segment2_y() { return 1.3*h; }
  public double _method_for_segment2_sizeX() { return (scale-1)*2*h; }
  public double _method_for_segment2_sizeY() { return (scale-1)*1.3*h; }
  public double _method_for_segment22_x() { return -2*h; }
  public double _method_for_segment22_y() { return -1.3*h; }
  public double _method_for_segment22_sizeX() { return -(scale-1)*2*h; }
  public double _method_for_segment22_sizeY() { return -(scale-1)*1.3*h; }
  /**
   * Short vertical segments start half a dx left of x and x2; with x -0.5 and dx about 0.4615, the
   * first starts near -0.731 and runs from y -0.15 upward by 0.3.
   */
  public double _method_for_segment3_x() { return x-dx/2; }
  public double _method_for_segment3_y() { return -.3*h; }
  public double _method_for_segment3_sizeY() { return .6*h ; }
  public double _method_for_segment32_x() { return x2-dx/2; }
  public double _method_for_segment32_y() { return -.3*h; }
  public double _method_for_segment32_sizeY() { return .6*h ; }
  public void _method_for_resetButton_action() {  _reset(); }
  static {
   // Loads the translated strings for this model's class name, once for the class.
   __translatorUtil = new TranslatorResourceUtil("users.ntnu.fkh.illusion_straightline_pkg.illusion_straightline");
  }
}
