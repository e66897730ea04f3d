package app.core;

import android.os.RemoteCallbackList;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList<IMultiInstanceInvalidationCallback> {
    public final MultiInstanceInvalidationService invalidationService;

    public InvalidationCallbackList(MultiInstanceInvalidationService invalidationService) {
        this.invalidationService = invalidationService;
    }

    @Override
    public final void onCallbackDied(IMultiInstanceInvalidationCallback iInterface, Object cookie) {
        KotlinHelpers.checkParameterNotNull(iInterface, "callback");
        KotlinHelpers.checkParameterNotNull(cookie, "cookie");
        this.invalidationService.getClientNames$room_runtime_release().remove((Integer) cookie);
    }
}
