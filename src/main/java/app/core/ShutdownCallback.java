package app.core;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The executor is shut down once the delegate handles either outcome. This also happens if the
 * delegate throws.
 */
public final class ShutdownCallback extends ClipResultFactory {
    public final ClipResultFactory delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownCallback(ClipResultFactory delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onError(th);
        } finally {
            // shutdown lets queued tasks finish but accepts no new ones.
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onSuccess(LoadResult result) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onSuccess(result);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
