/*
 * Connects the fields of an illusion_straightline model to named EJS view variables and builds the
 * window that draws and edits them. The window holds a drawing panel with two rectangles and five
 * segments, two sliders, a checkbox and a reset button. The constructor links model and view,
 * creates the controls on the Swing event thread, and then registers a listener for each variable.
 * Values go from model to view in propagateValues and from view to model in read(String). A
 * per-variable canBeChanged flag, cleared by blockVariable and set again by read or reset,
 * controls which values propagateValues writes.
 */
package users.ntnu.fkh.illusion_straightline_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * The simulation drives this class through the View methods read, propagateValues, blockVariable
 * and reset, and EjsControl holds the named variables and elements.
 */
class illusion_straightlineView extends EjsControl implements View {

  /**
   * Used for the playing and paused state in propagateValues and for translateString lookups of
   * titles, texts and images.
   */
  private illusion_straightlineSimulation _simulation;
  /**
   * The model's fields are read and written directly by name, and the constructor stores this view
   * in the model's _view field.
   */
  private illusion_straightline       _model;

// Start of variable declaration
  public javax.swing.JPanel panel;
  /**
   * Held as a plain Component because only the object returned by getObject is kept.
   */
  public Component drawingFrame;
  public javax.swing.JCheckBox checkBox;
  public javax.swing.JPanel buttonsPanel;
  /**
   * These element fields stay null until createControl runs, and they also stay null if building
   * the controls on the event thread fails.
   */
  public org.opensourcephysics.drawing2d.ElementShape shape2D;
  public org.opensourcephysics.drawing2d.ElementSegment segment;
  public org.opensourcephysics.drawing2d.DrawingPanel2D drawingPanel;
  public javax.swing.JPanel panel2;
  public org.colos.ejs.library.control.swing.JSliderDouble slider;
  public org.opensourcephysics.drawing2d.ElementShape shape2D2;
  public javax.swing.JButton resetButton;
  public org.opensourcephysics.drawing2d.ElementSegment segment2;
  public org.colos.ejs.library.control.swing.JSliderDouble slider2;
  public org.opensourcephysics.drawing2d.ElementSegment segment22;
  public org.opensourcephysics.drawing2d.ElementSegment segment3;
  public org.opensourcephysics.drawing2d.ElementSegment segment32;
// End of variable declaration

  private boolean   __t_canBeChanged__ = true, 
                    __dt_canBeChanged__ = true, 
                    __range_canBeChanged__ = true, 
                    __xmin_canBeChanged__ = true, 
                    __xmax_canBeChanged__ = true, 
                    __ymin_canBeChanged__ = true, 
                    __ymax_canBeChanged__ = true, 
                    __size_canBeChanged__ = true, 
                    __pi_canBeChanged__ = true, 
                    __stroke_canBeChanged__ = true, 
                    __npt_canBeChanged__ = true, 
                    __h_canBeChanged__ = true, 
                    __w_canBeChanged__ = true, 
                    __y1_canBeChanged__ = true, 
                    __scale_canBeChanged__ = true, 
                    __show_canBeChanged__ = true, 
                    __dx_canBeChanged__ = true, 
                    __x_canBeChanged__ = true, 
                    __x2_canBeChanged__ = true;


  /**
   * The order of steps matters: targets first, then model reset, then controls, then listeners, so
   * that each step finds what it needs already in place.
   */
  public illusion_straightlineView(illusion_straightlineSimulation simulation, String _name, Frame _frame) {
    super(simulation,_name,_frame);
    _simulation = simulation;
    _model = (illusion_straightline) simulation.getModel();
    _model._view = this;
    // ------------------------------------------------------------------
    addTarget( "_simulation", _simulation );
    // Registering "_model" as a target lets the "%_model._method_for_...()%" expressions and
    // action strings in createControl resolve to this model instance.
    addTarget( "_model", _model );
    // The model is reset before initialize and the first update, so the first values pushed to the
    // view are the model's initial ones.
    _model._resetModel();
    // ------------------------------------------------------------------
    initialize();
    // Simulation updates stay off while the controls are built and are turned back on only after
    // the second update.
    setUpdateSimulation(false);
    // If the jnlp.codebase property is absent, new URL(null) throws, and the empty catch keeps the
    // default codebase.
    try { setUserCodebase( new URL( System.getProperty( "jnlp.codebase" ) ) ); }
    catch (Exception _ex) { }

    // Pushes model values into the view variables before any element exists.
    update();
    // ------------------------------------------------------------------
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      // invokeAndWait blocks until createControl has finished. The isEventDispatchThread check
      // above is needed because calling invokeAndWait from the event thread itself throws an
      // Error. Failures here are only printed, and construction carries on.
      try { SwingUtilities.invokeAndWait(new Runnable() {
        public void run() { createControl(); }}
      );
      } catch (InvocationTargetException exc) { exc.printStackTrace(); 
      } catch (InterruptedException e) { e.printStackTrace();
      }
    }
    // ------------------------------------------------------------------
    addElementsMenuEntries();
    // This second update runs after the elements exist, so the new controls show the current model
    // values.
    update();
    setUpdateSimulation(true);
    // ------------------------------------------------------------------
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("size","apply(\"size\")");
    addListener("pi","apply(\"pi\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("npt","apply(\"npt\")");
    addListener("h","apply(\"h\")");
    addListener("w","apply(\"w\")");
    addListener("y1","apply(\"y1\")");
    addListener("scale","apply(\"scale\")");
    addListener("show","apply(\"show\")");
    addListener("dx","apply(\"dx\")");
    addListener("x","apply(\"x\")");
    addListener("x2","apply(\"x2\")");
  }

  /**
   * The no-argument read copies nothing; only the named overload moves values into the model.
   */
  public void read() {}

  /**
   * Copies one view variable into the matching model field and re-enables propagation for it. Each
   * name matches at most one branch, and an unknown name changes nothing.
   */
  public void read(String _name) {
    if ("t".equals(_name) ) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_name) ) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("range".equals(_name) ) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_name) ) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_name) ) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_name) ) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_name) ) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("size".equals(_name) ) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("pi".equals(_name) ) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if ("stroke".equals(_name) ) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    // npt is the one integer variable, so it is read with getInt rather than getDouble.
    if ("npt".equals(_name) ) {
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if ("h".equals(_name) ) {
      _model.h = getDouble("h");
      __h_canBeChanged__ = true;
    }
    if ("w".equals(_name) ) {
      _model.w = getDouble("w");
      __w_canBeChanged__ = true;
    }
    if ("y1".equals(_name) ) {
      _model.y1 = getDouble("y1");
      __y1_canBeChanged__ = true;
    }
    if ("scale".equals(_name) ) {
      _model.scale = getDouble("scale");
      __scale_canBeChanged__ = true;
    }
    // show is the one boolean; the checkbox edits it and it controls the first segment's
    // visibility.
    if ("show".equals(_name) ) {
      _model.show = getBoolean("show");
      __show_canBeChanged__ = true;
    }
    if ("dx".equals(_name) ) {
      _model.dx = getDouble("dx");
      __dx_canBeChanged__ = true;
    }
    // x is edited by the red slider and x2 by the blue one.
    if ("x".equals(_name) ) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if ("x2".equals(_name) ) {
      _model.x2 = getDouble("x2");
      __x2_canBeChanged__ = true;
    }
  }

  /**
   * Writes the play and pause state, then every model field whose flag is still true. A blocked
   * variable keeps its view value until read(name) copies it into the model and clears the block.
   * For example, after blockVariable("x") a change to _model.x is not shown until read("x") runs.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__t_canBeChanged__ ) {
      setValue("t",_model.t);
    }
    if (__dt_canBeChanged__ ) {
      setValue("dt",_model.dt);
    }
    if (__range_canBeChanged__ ) {
      setValue("range",_model.range);
    }
    if (__xmin_canBeChanged__ ) {
      setValue("xmin",_model.xmin);
    }
    if (__xmax_canBeChanged__ ) {
      setValue("xmax",_model.xmax);
    }
    if (__ymin_canBeChanged__ ) {
      setValue("ymin",_model.ymin);
    }
    if (__ymax_canBeChanged__ ) {
      setValue("ymax",_model.ymax);
    }
    if (__size_canBeChanged__ ) {
      setValue("size",_model.size);
    }
    if (__pi_canBeChanged__ ) {
      setValue("pi",_model.pi);
    }
    if (__stroke_canBeChanged__ ) {
      setValue("stroke",_model.stroke);
    }
    if (__npt_canBeChanged__ ) {
      setValue("npt",_model.npt);
    }
    if (__h_canBeChanged__ ) {
      setValue("h",_model.h);
    }
    if (__w_canBeChanged__ ) {
      setValue("w",_model.w);
    }
    if (__y1_canBeChanged__ ) {
      setValue("y1",_model.y1);
    }
    if (__scale_canBeChanged__ ) {
      setValue("scale",_model.scale);
    }
    if (__show_canBeChanged__ ) {
      setValue("show",_model.show);
    }
    if (__dx_canBeChanged__ ) {
      setValue("dx",_model.dx);
    }
    if (__x_canBeChanged__ ) {
      setValue("x",_model.x);
    }
    if (__x2_canBeChanged__ ) {
      setValue("x2",_model.x2);
    }
  }

  /**
   * Marks one variable so propagateValues stops overwriting it. Names that match no branch are
   * ignored, and blocking an already blocked name has no further effect.
   */
  public void blockVariable(String _name) {
    if ("t".equals(_name)) {
      __t_canBeChanged__ = false;
    }
    if ("dt".equals(_name)) {
      __dt_canBeChanged__ = false;
    }
    if ("range".equals(_name)) {
      __range_canBeChanged__ = false;
    }
    if ("xmin".equals(_name)) {
      __xmin_canBeChanged__ = false;
    }
    if ("xmax".equals(_name)) {
      __xmax_canBeChanged__ = false;
    }
    if ("ymin".equals(_name)) {
      __ymin_canBeChanged__ = false;
    }
    if ("ymax".equals(_name)) {
      __ymax_canBeChanged__ = false;
    }
    if ("size".equals(_name)) {
      __size_canBeChanged__ = false;
    }
    if ("pi".equals(_name)) {
      __pi_canBeChanged__ = false;
    }
    if ("stroke".equals(_name)) {
      __stroke_canBeChanged__ = false;
    }
    if ("npt".equals(_name)) {
      __npt_canBeChanged__ = false;
    }
    if ("h".equals(_name)) {
      __h_canBeChanged__ = false;
    }
    if ("w".equals(_name)) {
      __w_canBeChanged__ = false;
    }
    if ("y1".equals(_name)) {
      __y1_canBeChanged__ = false;
    }
    if ("scale".equals(_name)) {
      __scale_canBeChanged__ = false;
    }
    if ("show".equals(_name)) {
      __show_canBeChanged__ = false;
    }
    if ("dx".equals(_name)) {
      __dx_canBeChanged__ = false;
    }
    if ("x".equals(_name)) {
      __x_canBeChanged__ = false;
    }
    if ("x2".equals(_name)) {
      __x2_canBeChanged__ = false;
    }
  }

  /**
   * Builds the element tree. Each "parent" property names an element added earlier, so this order
   * must be kept: drawingFrame, then drawingPanel and panel, then their children. A property value
   * is a literal, the name of a view variable such as "xmin", or a %...% expression evaluated
   * through a model method.
   */
  private void createControl() {
    // Elements
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Closing this frame runs _model._onExit(). Its title and its size of 519 by 418 come from
    // translateString, with these defaults used when no translation exists.
    drawingFrame = (Component) addElement(new ControlFrame(), "drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\"")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.drawingFrame.size","\"519,418\"")).getObject();
    // Autoscaling is off, so the visible range is exactly xmin..xmax by ymin..ymax, and "square"
    // keeps the two axes at the same scale.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","drawingFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").getObject();
    // The only element bound to show, so the checkbox hides or shows just this segment. Its
    // position and extent come from model methods.
    segment = (ElementSegment) addElement(new ControlSegment2D(), "segment").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_segment_x()%").setProperty("y","%_model._method_for_segment_y()%").setProperty("sizeX","%_model._method_for_segment_sizeX()%").setProperty("sizeY","%_model._method_for_segment_sizeY()%").setProperty("visible","show").setProperty("lineWidth","stroke").getObject();
    // Both rectangles share width w and height h and are drawn as outlines with no fill. This one
    // sits at y1, and shape2D2 takes its y from a model method. Neither sets x.
    shape2D = (ElementShape) addElement(new ControlShape2D(), "shape2D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("y","y1").setProperty("sizeX","w").setProperty("sizeY","h").setProperty("style","RECTANGLE").setProperty("fillColor","null").setProperty("lineWidth","stroke").getObject();
    shape2D2 = (ElementShape) addElement(new ControlShape2D(), "shape2D2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("y","%_model._method_for_shape2D2_y()%").setProperty("sizeX","w").setProperty("sizeY","h").setProperty("style","RECTANGLE").setProperty("fillColor","null").setProperty("lineWidth","stroke").getObject();
    // The remaining segments come in colour pairs, blue for segment2 and segment32 and red for
    // segment22 and segment3. All of them use the shared stroke width.
    segment2 = (ElementSegment) addElement(new ControlSegment2D(), "segment2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_segment2_x()%").setProperty("y","%_model._method_for_segment2_y()%").setProperty("sizeX","%_model._method_for_segment2_sizeX()%").setProperty("sizeY","%_model._method_for_segment2_sizeY()%").setProperty("lineColor","BLUE").setProperty("lineWidth","stroke").getObject();
    segment22 = (ElementSegment) addElement(new ControlSegment2D(), "segment22").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_segment22_x()%").setProperty("y","%_model._method_for_segment22_y()%").setProperty("sizeX","%_model._method_for_segment22_sizeX()%").setProperty("sizeY","%_model._method_for_segment22_sizeY()%").setProperty("lineColor","RED").setProperty("lineWidth","stroke").getObject();
    // segment3 and segment32 take their horizontal extent directly from dx, while their other
    // geometry comes from model methods.
    segment3 = (ElementSegment) addElement(new ControlSegment2D(), "segment3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_segment3_x()%").setProperty("y","%_model._method_for_segment3_y()%").setProperty("sizeX","dx").setProperty("sizeY","%_model._method_for_segment3_sizeY()%").setProperty("lineColor","RED").setProperty("lineWidth","stroke").getObject();
    segment32 = (ElementSegment) addElement(new ControlSegment2D(), "segment32").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_segment32_x()%").setProperty("y","%_model._method_for_segment32_y()%").setProperty("sizeX","dx").setProperty("sizeY","%_model._method_for_segment32_sizeY()%").setProperty("lineColor","BLUE").setProperty("lineWidth","stroke").getObject();
    // The bottom strip holds the slider panel on the west side and the button panel on the east
    // side.
    panel = (javax.swing.JPanel) addElement(new ControlPanel(), "panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","drawingFrame").setProperty("layout","border").getObject();
    buttonsPanel = (javax.swing.JPanel) addElement(new ControlPanel(), "buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","panel").setProperty("layout","HBOX").setProperty("borderType","LOWERED_ETCHED").getObject();
    // The button runs the model's reset action method. Like every element here, it also runs
    // updateAfterModelAction() as a second action.
    resetButton = (javax.swing.JButton) addElement(new ControlButton(), "resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("action","_model._method_for_resetButton_action()").getObject();
    // Bound to show, so toggling it writes the model value through the listener and read("show").
    checkBox = (javax.swing.JCheckBox) addElement(new ControlCheckBox(), "checkBox").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","show").setProperty("text",_simulation.translateString("View.checkBox.text","\"show\"")).getObject();
    panel2 = (javax.swing.JPanel) addElement(new ControlPanel(), "panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","panel").setProperty("layout","HBOX").getObject();
    // Both sliders span xmin..xmax, the same horizontal range the drawing panel shows. Their red
    // and blue backgrounds match the colours of the segment pairs.
    slider = (JSliderDouble) addElement(new ControlSlider(), "slider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel2").setProperty("variable","x").setProperty("minimum","xmin").setProperty("maximum","xmax").setProperty("background","RED").getObject();
    slider2 = (JSliderDouble) addElement(new ControlSlider(), "slider2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("variable","x2").setProperty("minimum","xmin").setProperty("maximum","xmax").setProperty("background","BLUE").getObject();
  }

  /**
   * Sets the constant properties back to their startup values. Variable-bound and expression-bound
   * properties are not set here; they follow the model. The bare getElement calls set nothing.
   */
  public void reset() {
    // Properties
    getElement("drawingFrame").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\"")).setProperty("visible","true");
    getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");
    getElement("segment");
    getElement("shape2D").setProperty("style","RECTANGLE").setProperty("fillColor","null");
    getElement("shape2D2").setProperty("style","RECTANGLE").setProperty("fillColor","null");
    getElement("segment2").setProperty("lineColor","BLUE");
    getElement("segment22").setProperty("lineColor","RED");
    getElement("segment3").setProperty("lineColor","RED");
    getElement("segment32").setProperty("lineColor","BLUE");
    getElement("panel");
    getElement("buttonsPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("checkBox").setProperty("text",_simulation.translateString("View.checkBox.text","\"show\""));
    getElement("panel2");
    getElement("slider").setProperty("background","RED");
    getElement("slider2").setProperty("background","BLUE");
    // Variables
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __h_canBeChanged__ = true;
    __w_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __scale_canBeChanged__ = true;
    __show_canBeChanged__ = true;
    __dx_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    // The superclass reset runs last, after the properties and flags have been restored.
    super.reset();
  }

}
