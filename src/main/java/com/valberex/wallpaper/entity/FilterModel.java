/*
 * Describes selectable image filters as icon-and-title pairs and turns a chosen icon into a
 * photomovie filter object. getAlbumModel builds one shared list of ten entries on its first call.
 * initFilter maps an entry's icon id back to its effect, so the icon id is the key that links a
 * list entry to its filter.
 */
package com.valberex.wallpaper.entity;

import com.valberex.wallpaper.R;
import com.hw.photomovie.moviefilter.CameoMovieFilter;
import com.hw.photomovie.moviefilter.GrayMovieFilter;
import com.hw.photomovie.moviefilter.IMovieFilter;
import com.hw.photomovie.moviefilter.KuwaharaMovieFilter;
import com.hw.photomovie.moviefilter.LutMovieFilter;
import com.hw.photomovie.moviefilter.SnowMovieFilter;

import java.util.ArrayList;

public class FilterModel {

    /**
     * Drawable resource id, and also the key that initFilter switches on.
     */
    private final int icon;
    private final String title;
    public FilterModel(int icon,String title) {
        this.icon = icon;
        this.title = title;
    }
    public int getIcon() {
        return icon;
    }
    public String getTitle() {
        return title;
    }

    private static final ArrayList<FilterModel> imageModel = new ArrayList<>();
    private static final ArrayList<FilterModel> videoModel = new ArrayList<>();
    private static final ArrayList<FilterModel> albumModel = new ArrayList<>();

    public static ArrayList<FilterModel> getAlbumModel() {
        // Fills the list only while it is empty, so repeat calls return the same ten entries, and
        // every caller shares this one mutable list.
        if (albumModel.isEmpty()){
            // This first entry's icon has no case in initFilter, so choosing it yields a null
            // filter.
            albumModel.add(new FilterModel(R.drawable.filter_default,"原图"));
            albumModel.add(new FilterModel(R.drawable.filter_gray,"黑白"));
            albumModel.add(new FilterModel(R.drawable.filter_kuwahara,"水彩"));
            albumModel.add(new FilterModel(R.drawable.filter_snow,"雪花"));
            albumModel.add(new FilterModel(R.drawable.filter_cameo,"浮雕"));
            albumModel.add(new FilterModel(R.drawable.filter_1,"怀旧"));
            albumModel.add(new FilterModel(R.drawable.filter_2,"奶蓝"));
            albumModel.add(new FilterModel(R.drawable.filter_3,"加州"));
            albumModel.add(new FilterModel(R.drawable.filter_4,"旺角"));
            albumModel.add(new FilterModel(R.drawable.filter_5,"水雾"));
        }
        return albumModel;
    }

    public static IMovieFilter initFilter(final int icon) {
        IMovieFilter filter;
        // Case labels must be compile-time constants, which holds only while these R.drawable ids
        // are final fields.
        switch (icon){
            // filter_1 to filter_5 map in order to lookup table types A to E.
            case R.drawable.filter_1:
                filter = new LutMovieFilter(LutMovieFilter.LutType.A);
                break;
            case R.drawable.filter_2:
                filter = new LutMovieFilter(LutMovieFilter.LutType.B);
                break;
            case R.drawable.filter_3:
                filter = new LutMovieFilter(LutMovieFilter.LutType.C);
                break;
            case R.drawable.filter_4:
                filter = new LutMovieFilter(LutMovieFilter.LutType.D);
                break;
            case R.drawable.filter_5:
                filter = new LutMovieFilter(LutMovieFilter.LutType.E);
                break;
            case R.drawable.filter_kuwahara:
                filter = new KuwaharaMovieFilter();
                break;
            case R.drawable.filter_cameo:
                filter = new CameoMovieFilter();
                break;
            case R.drawable.filter_gray:
                filter = new GrayMovieFilter();
                break;
            case R.drawable.filter_snow:
                filter = new SnowMovieFilter();
                break;
            // Any other id, including filter_default, gives null, so callers must check for null
            // before applying the result.
            default:
                filter = null;
                break;
        }
        return filter;
    }
}
