/*
 * Wires the model to its view and sets up playback. The constructor attaches the model, creates
 * the view and stores it on the model, then runs at 20 frames per second with the model's steps
 * per display, resets, and leaves autoplay off. setViewLocale applies translated texts to the
 * frame, the reset button and the checkbox, and uses the given defaults when no translation
 * exists.
 */
package users.ntnu.fkh.illusion_straightline_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtilClass;

class illusion_straightlineSimulation extends Simulation {
  public illusion_straightlineSimulation(illusion_straightline _model,String _viewName,Frame comp,URL _codebase,boolean _recordFrame) {
    videoUtil = new VideoUtilClass();
    try {
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) { setUnderEjs(false); }
    setCodebase( _codebase );
    setModel( _model );
    // The model is pointed at this simulation before its view is created.
    _model._simulation = this;
    setView( _model._view = new illusion_straightlineView(this,_viewName,comp) );
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");
    setFPS( 20 );
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // With _recordFrame, autoplay is cleared before the reset; otherwise it is cleared after. Both
    // paths end with autoplay off.
    if (_recordFrame) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    setLocaleItem(getLocaleItem(),false);
  }
  @Override
  public List<String> getWindowsList() {
    List<String> r = new ArrayList<String>();
      r.add("drawingFrame");
    return r;
  }
  @Override
  public String getMainWindow() { return "drawingFrame"; }
  @Override
  protected void setViewLocale() {
    getView().getElement("drawingFrame")
        .setProperty("title",translateString("View.drawingFrame.title","\"Frame\""))
        .setProperty("size",translateString("View.drawingFrame.size","\"519,418\""))
      ;
    // Only the frame, resetButton and checkBox receive translated properties; the bare getElement
    // calls set nothing.
    getView().getElement("drawingPanel");
    getView().getElement("segment");
    getView().getElement("shape2D");
    getView().getElement("shape2D2");
    getView().getElement("segment2");
    getView().getElement("segment22");
    getView().getElement("segment3");
    getView().getElement("segment32");
    getView().getElement("panel");
    getView().getElement("buttonsPanel");
    getView().getElement("resetButton")
        .setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      ;
    getView().getElement("checkBox")
        .setProperty("text",translateString("View.checkBox.text","\"show\""))
      ;
    getView().getElement("panel2");
    getView().getElement("slider");
    getView().getElement("slider2");
    super.setViewLocale();
  }
}
