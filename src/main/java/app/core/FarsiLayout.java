package app.core;

import java.util.List;
import java.util.Map;

/**
 * A Persian key arrangement: its letter rows and, per letter, the secondary character shown with it.
 */
public final class FarsiLayout {
    /**
     * Raw types: callers cast the rows and map entries themselves, and nothing here checks them.
     */
    public final List rows;
    public final Map charMap;

    public FarsiLayout(List rows, Map charMap) {
        this.rows = rows;
        this.charMap = charMap;
    }
}
