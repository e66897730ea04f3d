package app.core;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityCallbacks {
    /**
     * Both arguments are checked before registering, so a null fails here rather than inside the
     * platform call.
     */
    public static final void registerLifecycleCallbacks(Activity activity, Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        KotlinHelpers.checkParameterNotNull(activity, "activity");
        KotlinHelpers.checkParameterNotNull(activityLifecycleCallbacks, "callback");
        activity.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }
}
