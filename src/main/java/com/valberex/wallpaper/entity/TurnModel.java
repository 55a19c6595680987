/*
 * Pairs a transition icon and title with the photomovie type it selects, and lazily builds one
 * shared list of the seven choices.
 */
package com.valberex.wallpaper.entity;

import com.valberex.wallpaper.R;
import com.hw.photomovie.PhotoMovieFactory;

import java.util.ArrayList;

public class TurnModel {

    private final int icon;
    private final String title;
    /**
     * The library movie type this choice selects, stored unchanged and returned by getType.
     */
    private final PhotoMovieFactory.PhotoMovieType type;

    public TurnModel(int icon,String title,PhotoMovieFactory.PhotoMovieType type) {
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public PhotoMovieFactory.PhotoMovieType getType() {
        return type;
    }

    private static final ArrayList<TurnModel> turnModel = new ArrayList<>();
    public static ArrayList<TurnModel> getTurnModel() {
        // Builds the entries only on the first call, while the list is empty; later calls return
        // the same mutable list, so a caller that changes it changes it for all callers.
        if (turnModel.isEmpty()){
            // List order fixes each choice's position, so position 0 is HORIZONTAL_TRANS and
            // position 6 is THAW.
            turnModel.add(new TurnModel(R.mipmap.ic_turn01,"从右往左",PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS));
            turnModel.add(new TurnModel(R.mipmap.ic_turn02,"从下往上",PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS));
            turnModel.add(new TurnModel(R.mipmap.ic_turn03,"上下左右",PhotoMovieFactory.PhotoMovieType.SCALE_TRANS));
            turnModel.add(new TurnModel(R.mipmap.ic_turn04,"分屏进入",PhotoMovieFactory.PhotoMovieType.WINDOW));
            turnModel.add(new TurnModel(R.mipmap.ic_turn05,"放大",PhotoMovieFactory.PhotoMovieType.GRADIENT));
            turnModel.add(new TurnModel(R.mipmap.ic_turn06,"缩小",PhotoMovieFactory.PhotoMovieType.SCALE));
            turnModel.add(new TurnModel(R.mipmap.ic_turn07,"闪动",PhotoMovieFactory.PhotoMovieType.THAW));
        }
        return turnModel;
    }
}
