/* Replacement for LitePal's fluent query (not served): limit and offset over one model's table. */
package org.litepal;

import java.util.List;

public final class FluentQuery {
    private int limit = -1;
    private int offset;

    public FluentQuery limit(int count) {
        limit = count;
        return this;
    }

    public FluentQuery offset(int start) {
        offset = start;
        return this;
    }

    public <T> List<T> find(Class<T> type) {
        return LitePal.query(type, offset + "," + limit);
    }
}
