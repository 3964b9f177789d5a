/*
 * Stand-in for Borland JBuilder's XYConstraints, which no registry serves: written from its
 * callers in TeldaLinFrame. A width or height of -1 takes the component's preferred size.
 */
package com.borland.jbcl.layout;

public class XYConstraints {
  final int x;
  final int y;
  final int width;
  final int height;

  public XYConstraints(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
