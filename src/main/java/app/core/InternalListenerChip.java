package app.core;

import android.content.Context;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Stand-in for Material's Chip as CheckChangeListener reads it: the library keeps its internal
 * checked-change listener in a private field (of another type in Material 1.12, without a getter).
 */
public class InternalListenerChip extends Chip {
  /**
   * Chip never writes this subclass field, so it stays null unless set from outside.
   */
  public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;

  public InternalListenerChip(Context context) {
    super(context);
  }
}
