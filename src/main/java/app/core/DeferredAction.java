package app.core;

/**
 * Deferred fragment action: kind 0 touches the host while an animator is pending,
 * any other kind runs the pending transition on the fragment's container.
 */
public final class DeferredAction implements Runnable {
  /**
   * Zero selects the host branch; every other value, not just one, selects the transition branch.
   */
  public final int kind;
  public final BaseFragment target;

  public DeferredAction(int kind, BaseFragment target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0 -> {
        // The host is only read while an animator is pending; its return value is dropped.
        if (target.pendingAnimator != null) {
          target.getHost();
        }
      }
      default -> {
        // All three fields must be non-null, or nothing runs.
        if (target.pendingTransition != null && target.container != null
            && target.transition != null) {
          TransitionRunner runner =
              TransitionRunner.create(target.container, target.transition);
          // prepare() is called before run().
          runner.prepare();
          runner.run();
        }
      }
    }
  }
}
