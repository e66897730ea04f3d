/*
 * IOException that carries a message and a cause, both passed unchanged to IOException.
 */
package app.core;

import java.io.IOException;

public final class PreferenceException extends IOException {
  public PreferenceException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
