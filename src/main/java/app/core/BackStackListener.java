package app.core;

import androidx.fragment.app.FragmentManager;

import ir.zalleria.keyboard.ui.SettingsActivity;

/**
 * Keeps the settings toolbar's title on the screen shown after each change of the back stack.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final SettingsActivity activity;

    public BackStackListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        // Runs after pops as well as pushes, so going back restores the earlier page's title.
        activity.updateTitle();
    }
}
