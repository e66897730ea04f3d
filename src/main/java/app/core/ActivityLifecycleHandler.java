/*
 * Each time an activity is created, ReportFragment.injectIfNeededIn attaches the androidx
 * lifecycle reporting fragment to it, so the activity reports its lifecycle events.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ReportFragment;

/**
 * Attaches lifecycle handling to every created activity.
 */
public final class ActivityLifecycleHandler extends ActivityCallbacksAdapter {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ReportFragment.injectIfNeededIn(activity);
    }
}
