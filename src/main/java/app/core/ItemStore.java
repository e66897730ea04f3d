/*
 * Holds a single untyped ArrayList that starts empty.
 */
package app.core;

import java.util.ArrayList;

public final class ItemStore {
    public final ArrayList items;

    public ItemStore() {
        this.items = new ArrayList();
    }
}
