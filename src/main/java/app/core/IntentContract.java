package app.core;

import android.content.Intent;

/**
 * Passes the given Intent through unchanged and wraps the reply with its result code.
 */
public final class IntentContract extends ResultContract {
    @Override
    public final Intent createIntent(HostContext context, Object input) {
        Intent intent = (Intent) input;
        ResultContract.checkNotNullParameter(context, "context");
        // Input must be a non-null Intent; the cast fails first for any other type.
        ResultContract.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new ParsedResult(intent, resultCode);
    }
}
