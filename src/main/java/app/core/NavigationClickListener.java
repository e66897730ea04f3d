package app.core;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * The toolbar's back arrow: goes back as the system back button does (the previous settings page,
 * or out of the screen). kind names the screen: 4 settings, 5 support.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final ComponentActivity activity;

    public NavigationClickListener(int kind, ComponentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
