/* Replacement for pickmedialib (not served): the picked pictures, as URI strings. */
package com.quexin.pickmedialib;

import java.util.ArrayList;

public final class PickerMediaResutl {
    private final boolean picker;
    private final ArrayList<String> resultData;

    PickerMediaResutl(boolean picker, ArrayList<String> resultData) {
        this.picker = picker;
        this.resultData = resultData;
    }

    /** True when between min and max pictures came back. */
    public boolean isPicker() {
        return picker;
    }

    public ArrayList<String> getResultData() {
        return resultData;
    }
}
