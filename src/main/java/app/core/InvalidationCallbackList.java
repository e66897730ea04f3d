package app.core;

import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList<InvalidationCallback> {
    public final MultiInstanceInvalidationService invalidationService;

    public InvalidationCallbackList(MultiInstanceInvalidationService invalidationService) {
        this.invalidationService = invalidationService;
    }

    @Override
    public final void onCallbackDied(InvalidationCallback iInterface, Object cookie) {
        Checks.checkNotNullParameter(iInterface, "callback");
        Checks.checkNotNullParameter(cookie, "cookie");
        this.invalidationService.e.remove((Integer) cookie);
    }
}
