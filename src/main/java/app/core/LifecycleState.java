package app.core;

/**
 * Lifecycle states, ordered from destroyed to resumed.
 */
public enum LifecycleState {
  /**
   * Ordinal order is meaningful; comparisons rely on DESTROYED being lowest.
   */
  DESTROYED,

  INITIALIZED,

  CREATED,

  STARTED,

  RESUMED;
}
