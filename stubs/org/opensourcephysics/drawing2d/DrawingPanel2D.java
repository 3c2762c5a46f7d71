// Stand-in for the Open Source Physics library: a panel that draws elements in world coordinates.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public final List<Element> elements = new ArrayList<>();
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean autoscaleX, autoscaleY, square;

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  /** World to pixels: the given range fills the panel (autoscale is kept, not used); when square, both axes share the smaller scale. */
  public AffineTransform getTransform() {
    Rectangle2D range = new Rectangle2D.Double(minimumX, minimumY, maximumX - minimumX, maximumY - minimumY);
    double scaleX = getWidth() / range.getWidth(), scaleY = getHeight() / range.getHeight();
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    AffineTransform transform = AffineTransform.getTranslateInstance(getWidth() / 2.0, getHeight() / 2.0);
    transform.scale(scaleX, -scaleY);
    transform.translate(-range.getCenterX(), -range.getCenterY());
    return transform;
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g2 = (Graphics2D) graphics;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    AffineTransform transform = getTransform();
    for (Element element : elements) {
      if (!element.visible) continue;
      Shape shape = transform.createTransformedShape(element.getShape());
      if (element.fillColor != null) {
        g2.setColor(element.fillColor);
        g2.fill(shape);
      }
      if (element.lineColor != null) {
        g2.setColor(element.lineColor);
        g2.setStroke(new BasicStroke(element.lineWidth));
        g2.draw(shape);
      }
    }
  }
}
