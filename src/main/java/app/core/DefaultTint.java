package app.core;

import android.graphics.PorterDuff;

/** Stand-in for androidx.vectordrawable's package-private VectorDrawableCompat.DEFAULT_TINT_MODE. */
public final class DefaultTint {
  public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

  private DefaultTint() {}
}
