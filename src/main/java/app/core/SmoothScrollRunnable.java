/*
 * Deferred scroll command that animates a host's RecyclerView to a fixed adapter position when
 * run. It skips the scroll while layout is suppressed and logs an error if no LayoutManager is
 * attached.
 */
package app.core;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollRunnable implements Runnable {
    public final ScrollingListHost host;
    public final int position;

    public SmoothScrollRunnable(ScrollingListHost host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The view is read from the host at run time, not at construction.
        RecyclerView recyclerView = this.host.recyclerView;
        if (recyclerView.isLayoutSuppressed()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
        } else {
            recyclerView.smoothScrollToPosition(this.position);
        }
    }
}
