/*
 * Wraps an emoji-metadata loader callback so that a thread pool is shut down once loading ends.
 * Success and failure are both forwarded to the delegate first. The executor is then shut down in
 * a finally block, so it stops taking new work even when the delegate throws. The executor is read
 * into a local before the delegate call.
 */
package app.core;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownCallback extends MetadataRepoLoaderCallback {
    public final MetadataRepoLoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownCallback(MetadataRepoLoaderCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onFailed(th);
        } finally {
            // shutdown() lets tasks already queued finish but accepts no new ones; it runs before
            // any exception from the delegate leaves this method.
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onLoaded(MetadataRepo result) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onLoaded(result);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
