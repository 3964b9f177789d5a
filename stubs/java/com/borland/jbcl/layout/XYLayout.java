/*
 * Stand-in for Borland JBuilder's XYLayout, which no registry serves: written from its callers in
 * TeldaLinFrame. It places each component at the XYConstraints it was added with; the container's
 * preferred size covers all its components.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each component's constraints in a map, falling back to the origin at preferred size for
 * null constraints, name-only adds or unregistered components; bounds are offset by the insets,
 * and the minimum size equals the preferred size.
 */
public class XYLayout implements LayoutManager2 {
  private static final XYConstraints ORIGIN = new XYConstraints(0, 0, -1, -1);
  private final Map<Component, XYConstraints> constraints = new HashMap<>();

  public void addLayoutComponent(Component comp, Object constr) {
    constraints.put(comp, constr == null ? ORIGIN : (XYConstraints) constr);
  }

  public void addLayoutComponent(String name, Component comp) {
    constraints.put(comp, ORIGIN);
  }

  public void removeLayoutComponent(Component comp) {
    constraints.remove(comp);
  }

  private Rectangle bounds(Component comp) {
    XYConstraints c = constraints.getOrDefault(comp, ORIGIN);
    Dimension d = comp.getPreferredSize();
    return new Rectangle(c.x, c.y, c.width < 0 ? d.width : c.width, c.height < 0 ? d.height : c.height);
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    for (Component comp : parent.getComponents()) {
      Rectangle r = bounds(comp);
      comp.setBounds(in.left + r.x, in.top + r.y, r.width, r.height);
    }
  }

  public Dimension preferredLayoutSize(Container parent) {
    Insets in = parent.getInsets();
    int width = 0, height = 0;
    for (Component comp : parent.getComponents()) {
      Rectangle r = bounds(comp);
      width = Math.max(width, r.x + r.width);
      height = Math.max(height, r.y + r.height);
    }
    return new Dimension(in.left + width + in.right, in.top + height + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container parent) {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent) {
    return 0.5f;
  }

  public void invalidateLayout(Container parent) {
  }
}
