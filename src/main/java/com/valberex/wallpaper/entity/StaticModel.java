package com.valberex.wallpaper.entity;

/**
 * A static wallpaper of 唯美.json: the same fields as Jtmodel.
 */
public class StaticModel extends Jtmodel {
}
