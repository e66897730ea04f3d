package app.core;

/**
 * Stand-in for Material's package-private
 * StaticLayoutBuilderCompat.StaticLayoutBuilderCompatException, thrown by TextLayoutBuilder.
 */
public class LayoutException extends Exception {
  public LayoutException(Throwable cause) {
    // Only the cause is kept; the message becomes the cause's toString().
    super(cause);
  }
}
