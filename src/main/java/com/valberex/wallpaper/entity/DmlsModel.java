package com.valberex.wallpaper.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A ringtone of the bundled database: its asset is voice/<title>.mp3.
 */
public class DmlsModel extends LitePalSupport {
    public String title;
    public String path;
    public String img;
}
