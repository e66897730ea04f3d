/*
 * Gives implementors one getter for their LifecycleRegistry.
 */
package app.core;

import androidx.lifecycle.LifecycleRegistry;

public interface ThemeProvider {
    LifecycleRegistry getThemeHelper();
}
