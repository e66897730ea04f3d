package app.core;

import android.animation.Animator;
import android.widget.TextView;

/**
 * Stand-in for Material's package-private textfield.IndicatorViewController, with only the fields
 * SwitchAnimListener uses.
 */
public class CaptionController {
  /**
   * Read and set by SwitchAnimListener, with captionAnimator and errorView.
   */
  public int captionState;
  public Animator captionAnimator;
  public TextView errorView;
}
