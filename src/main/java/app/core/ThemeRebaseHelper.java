package app.core;

import android.content.res.Resources;

/**
 * Helper to access {@link android.content.res.Resources.Theme#rebase()}.
 */
public abstract class ThemeRebaseHelper {
  /**
   * Theme.rebase exists only from API level 29, so callers must check the SDK version first.
   */
  public static void rebase(Resources.Theme theme) {
    theme.rebase();
  }
}
