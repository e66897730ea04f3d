package app.core;

import kotlin.coroutines.Continuation;

/** A suspending function of one argument. */
public interface SuspendAction {
  /**
   * Returns the result directly, or suspends and later resumes continuation.
   */
  Object invoke(Object value, Continuation continuation);
}
