/*
 * Handler callback that claims only message codes 0 and 1, both of which require a non-null obj.
 * Every other code returns false, so the Handler's own handleMessage runs.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

public final class MessageCallback implements Handler.Callback {
    public MessageCallback() {
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 0) {
            Intrinsics.checkNotNull(message.obj);
            throw null;
        }
        if (what != 1) {
            return false;
        }
        Intrinsics.checkNotNull(message.obj);
        throw null;
    }
}
