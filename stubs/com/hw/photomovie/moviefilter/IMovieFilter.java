/* Stand-in for PhotoMovie (not served), a GL renderer and encoder that is not rebuilt here. */
package com.hw.photomovie.moviefilter;

public interface IMovieFilter {
}
