package app.core;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public MessageCallback() {
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = message.what;
        if (i == 0) {
            KotlinHelpers.checkNotNull(message.obj);
            throw null;
        }
        if (i != 1) {
            return false;
        }
        KotlinHelpers.checkNotNull(message.obj);
        throw null;
    }
}
