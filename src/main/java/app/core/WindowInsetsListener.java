package app.core;

import android.view.View;

/**
 * Callback that receives window insets for a view and returns the insets to apply.
 */
public interface WindowInsetsListener {
    WindowInsetsData onApplyInsets(View view, WindowInsetsData insets);
}
