/*
 * Exposes an activity's OnBackInvokedDispatcher, a platform call that exists only from Android API
 * level 33.
 */
package app.core;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherHelper {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
