package com.valberex.wallpaper.entity;

/**
 * A dynamic wallpaper of the bundled JSON files.
 */
public class DtModel {
    private String gifUrl;

    public String getGifUrl() {
        return gifUrl;
    }
}
