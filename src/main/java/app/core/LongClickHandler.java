package app.core;

import android.content.Intent;
import android.view.View;

import ir.zalleria.keyboard.ui.SettingsActivity;
import ir.zalleria.keyboard.view.SmartBarView;

/** Kind 0: a long press on the smart bar's grid button opens the smart bar's customize page of the settings. */
public final class LongClickHandler implements View.OnLongClickListener {
    public final SmartBarView bar;
    public final View button;
    public final int kind;

    public LongClickHandler(SmartBarView bar, View button, int kind) {
        this.bar = bar;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        Bridge bridge = bar.bridge;
        // The bridge may be null. Feedback is then skipped, but the page still opens.
        if (bridge != null) {
            bridge.playFeedback(null);
        }
        Intent intent = new Intent(bar.getContext(), SettingsActivity.class).putExtra("open", "smartbar_customize");
        // FLAG_ACTIVITY_NEW_TASK is required when the bar's context is not an activity.
        bar.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
