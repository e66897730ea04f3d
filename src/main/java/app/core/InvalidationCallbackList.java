/*
 * RemoteCallbackList of Room invalidation callbacks that clears a dead callback's client entry in
 * its MultiInstanceInvalidationService.
 */
package app.core;

import android.os.RemoteCallbackList;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.MultiInstanceInvalidationService;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidationCallbackList extends RemoteCallbackList<IMultiInstanceInvalidationCallback> {
    public final MultiInstanceInvalidationService invalidationService;

    public InvalidationCallbackList(MultiInstanceInvalidationService invalidationService) {
        this.invalidationService = invalidationService;
    }

    @Override
    public final void onCallbackDied(IMultiInstanceInvalidationCallback callback, Object cookie) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(cookie, "cookie");
        // The cookie is cast to Integer and used as the key into the service's client-name map, so
        // registrations need an Integer cookie.
        this.invalidationService.getClientNames$room_runtime_release().remove((Integer) cookie);
    }
}
