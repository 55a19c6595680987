/*
 * Base for lists where one row is checked at a time, tracked by position. Subclasses read
 * baseCheckPosition in convert to draw that state. Moving the check repaints just the old and new
 * rows, and updateCheckData replaces the item in the checked row.
 */
package com.valberex.wallpaper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 要求仅单选的baseCheckPosition
 * <br/>
 * 1. 主动通过{@link #updateCheckPosition(int)}更改base
 * <br/>
 * 2. 通过更改base更新对应返回的data的对应数据{@link #updateCheckData(Object)}
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Starts at 0 as an int field; the shown subclasses also set it to 0 in their constructors.
     */
    protected int baseCheckPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns false when newPosition equals the current one or is past the last item, e.g. 5 in a
     * five-row list; otherwise it moves the check and returns true.
     */
    public boolean updateCheckPosition(int newPosition) {
        if (baseCheckPosition == newPosition) {
            return false;
        }
        if (newPosition > getItemCount() - 1) {
            return false;
        }
        int oldPosition = baseCheckPosition;
        baseCheckPosition = newPosition;

        notifyItemChanged(oldPosition);
        notifyItemChanged(baseCheckPosition);
        return true;
    }

    /**
     * Does nothing while the checked position is negative.
     */
    public void updateCheckData(T data) {
        if (baseCheckPosition >= 0) {
            setData(baseCheckPosition, data);
        }
    }

    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }
}
