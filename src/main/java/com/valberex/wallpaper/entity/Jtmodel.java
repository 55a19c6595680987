package com.valberex.wallpaper.entity;

/**
 * A static wallpaper of the bundled JSON files.
 */
public class Jtmodel {
    private String smallUrl;

    public String getSmallUrl() {
        return smallUrl;
    }
}
