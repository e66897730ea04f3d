/*
 * Registers a lifecycle callback on one activity, after Kotlin-style checks that throw if either
 * argument is null.
 */
package app.core;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityCallbacks {
    public static final void registerLifecycleCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        activity.registerActivityLifecycleCallbacks(callback);
    }
}
