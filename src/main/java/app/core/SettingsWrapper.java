package app.core;

public final class SettingsWrapper {
  public final Transition delegate;

  /**
   * The transition is fixed at construction; delegate cannot be reassigned.
   */
  public SettingsWrapper(final Transition transition) {
    delegate = transition;
  }
}
