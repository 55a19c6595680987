/* Replacement for LitePal's model base class (not served): save() inserts the model's row. */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public boolean save() {
        return LitePal.save(this);
    }
}
