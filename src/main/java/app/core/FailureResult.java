/*
 * Failed channel result that holds the throwable behind the failure.
 */
package app.core;

import kotlinx.coroutines.channels.ChannelResult;

public final class FailureResult extends ChannelResult.Failed {
    public final Throwable error;
    public FailureResult(Throwable error) {
        this.error = error;
    }
}
