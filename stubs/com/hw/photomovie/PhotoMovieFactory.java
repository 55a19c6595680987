/* Stand-in for PhotoMovie (not served), a GL renderer and encoder that is not rebuilt here. */
package com.hw.photomovie;

import java.util.List;

public final class PhotoMovieFactory {
    public enum PhotoMovieType {
        HORIZONTAL_TRANS, VERTICAL_TRANS, SCALE_TRANS, WINDOW, GRADIENT, SCALE, THAW
    }

    public static PhotoMovie generatePhotoMovie(List<String> photos, PhotoMovieType type) {
        return new PhotoMovie(photos, type);
    }
}
