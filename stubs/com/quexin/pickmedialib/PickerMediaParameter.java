/* Replacement for pickmedialib (not served): what to pick, and how many. */
package com.quexin.pickmedialib;

public final class PickerMediaParameter {
    int min = 1;
    int max = 9;
    int requestCode;
    boolean picture;

    public PickerMediaParameter min(int count) {
        min = count;
        return this;
    }

    public PickerMediaParameter max(int count) {
        max = count;
        return this;
    }

    public PickerMediaParameter picture() {
        picture = true;
        return this;
    }

    public PickerMediaParameter requestCode(int code) {
        requestCode = code;
        return this;
    }
}
