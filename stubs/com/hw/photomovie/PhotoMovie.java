/* Stand-in for PhotoMovie (not served), a GL renderer and encoder that is not rebuilt here. */
package com.hw.photomovie;

import java.util.ArrayList;
import java.util.List;

public final class PhotoMovie {
    private final List<String> photos;
    private final PhotoMovieFactory.PhotoMovieType type;

    PhotoMovie(List<String> photos, PhotoMovieFactory.PhotoMovieType type) {
        this.photos = new ArrayList<>(photos);
        this.type = type;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public PhotoMovieFactory.PhotoMovieType getType() {
        return type;
    }
}
