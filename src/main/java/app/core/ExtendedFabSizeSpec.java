package app.core;

import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Kind 0 reports the collapsed dimensions. Any other kind derives its sizes from the measured view
 * and the C and D paddings.
 */
public final class ExtendedFabSizeSpec implements SizeSpec {
  public final int kind;
  public final ExtendedFloatingActionButton fab;

  public ExtendedFabSizeSpec(final ExtendedFloatingActionButton fab, int i) {
    this.kind = i;
    this.fab = fab;
  }

  @Override
  public final int getWidth() {
    switch (this.kind) {
      case 0:
        return this.fab.getCollapsedSize();
      default:
        // Example: measured width 200, collapsed padding 16, C 20, D 24 gives 200 - 32 + 44 = 212.
        return this.fab.getMeasuredWidth() - (this.fab.getCollapsedPadding() * 2) + this.fab.C + this.fab.D;
    }
  }

  @Override
  public final int getStartPadding() {
    switch (this.kind) {
      case 0:
        return this.fab.getCollapsedPadding();
      default:
        return this.fab.D;
    }
  }

  @Override
  public final int getEndPadding() {
    switch (this.kind) {
      case 0:
        return this.fab.getCollapsedPadding();
      default:
        return this.fab.C;
    }
  }

  @Override
  public final int getHeight() {
    switch (this.kind) {
      case 0:
        return this.fab.getCollapsedSize();
      default:
        return this.fab.getMeasuredHeight();
    }
  }

  @Override
  public final ViewGroup.LayoutParams getLayoutParams() {
    switch (this.kind) {
      case 0:
        return new ViewGroup.LayoutParams(getWidth(), getHeight());
      default:
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }
  }
}
