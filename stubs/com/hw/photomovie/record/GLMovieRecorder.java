/*
 * Stand-in for PhotoMovie's recorder (not served; a GL renderer and encoder, not rebuilt here):
 * writes the output file, a list of the movie's type, filter and photos, with no GL and no
 * encoding, and reports success on the main thread.
 */
package com.hw.photomovie.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.moviefilter.IMovieFilter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class GLMovieRecorder {
    public interface OnRecordListener {
        void onRecordFinish(boolean success);
    }

    private String outputPath;
    private PhotoMovie movie;
    private IMovieFilter filter;

    public GLMovieRecorder(Context context) {
    }

    public void configOutput(String path) {
        outputPath = path;
    }

    public void setDataSource(PhotoMovie photoMovie, IMovieFilter movieFilter) {
        movie = photoMovie;
        filter = movieFilter;
    }

    public void startRecord(OnRecordListener listener) {
        new Thread(() -> {
            boolean success;
            try (Writer out = new FileWriter(new File(outputPath))) {
                out.write(movie.getType() + "\n" + (filter == null ? "none" : filter.getClass().getSimpleName()) + "\n");
                for (String photo : movie.getPhotos()) {
                    out.write(photo + "\n");
                }
                success = true;
            } catch (IOException e) {
                e.printStackTrace();
                success = false;
            }
            boolean result = success;
            new Handler(Looper.getMainLooper()).post(() -> listener.onRecordFinish(result));
        }).start();
    }
}
