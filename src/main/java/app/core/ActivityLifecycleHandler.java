package app.core;

import android.app.Activity;
import android.os.Bundle;

/**
 * Attaches lifecycle handling to every created activity.
 */
public final class ActivityLifecycleHandler extends ActivityCallbacksAdapter {

    /**
     * Every created activity gets the lifecycle attachment; the saved state is not consulted.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int state = LifecycleState.value;
        LifecycleAttacher.attach(activity);
    }
}
