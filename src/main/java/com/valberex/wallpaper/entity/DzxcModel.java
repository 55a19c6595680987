package com.valberex.wallpaper.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A made album: its first four pictures and the movie file.
 */
public class DzxcModel extends LitePalSupport {
    public String image1;
    public String image2;
    public String image3;
    public String image4;
    public String path;
}
