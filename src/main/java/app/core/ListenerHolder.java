/*
 * Pairs a volatile context with a copy-on-write listener set, both readable across threads.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder {
    public volatile Context appContext;
    public final CopyOnWriteArraySet listeners;

    public ListenerHolder() {
        this.listeners = new CopyOnWriteArraySet();
    }
}
