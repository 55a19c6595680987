/* Stand-in for PhotoMovie (not served), a GL renderer and encoder that is not rebuilt here. */
package com.hw.photomovie.moviefilter;

public class LutMovieFilter implements IMovieFilter {
    public enum LutType {
        A, B, C, D, E
    }

    public LutMovieFilter(LutType type) {
    }
}
