package app.core;

import android.app.Activity;
import android.view.View;

/** The toolbar's back arrow (action 6, the theme store): closes the screen. */
public final class BackClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public BackClickListener(int action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Closes the activity it was built with, whatever the action number.
        activity.finish();
    }
}
