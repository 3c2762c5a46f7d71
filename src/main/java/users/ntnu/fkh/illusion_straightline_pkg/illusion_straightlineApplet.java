/*
 * Runs the model as an applet. The static block turns off loading of several OSP tools before any
 * instance exists, and init registers resource search paths and builds the model, embedded in the
 * parent frame when one is found. The reset, initialize and stop callbacks are passed on to the
 * model.
 */
package users.ntnu.fkh.illusion_straightline_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class illusion_straightlineApplet extends LauncherApplet {
  static {
    OSPRuntime.loadTranslatorTool=false;
    OSPRuntime.loadDataTool=false;
    OSPRuntime.loadFourierTool=false;
    OSPRuntime.loadExportTool=false;
 }
  public void init() {
    super.init();
    // The model directory is added as an applet path, then relative to the codebase, then as a
    // plain path.
    ResourceLoader.addAppletSearchPath("/"+illusion_straightline._getModelDirectory());
    ResourceLoader.addSearchPath(getCodeBase()+illusion_straightline._getModelDirectory());
    ResourceLoader.addSearchPath(illusion_straightline._getModelDirectory());
    if (getParentFrame()!=null) {
      _model = new illusion_straightline("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else {
      _model = new illusion_straightline(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }

    _simulation.initEmersion();
  }
  @Override
  public void _reset() { _model._reset(); }
  @Override
  public void _initialize() { _model._initialize();}

  @Override
  public void stop() { _model._onExit(); }
}
