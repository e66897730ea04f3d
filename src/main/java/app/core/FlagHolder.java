/*
 * Holds one immutable enabled flag; the two-argument constructor keeps only enabled and does not
 * store flags.
 */
package app.core;

public final class FlagHolder {
   public final boolean enabled;

   public FlagHolder(boolean enabled) {
      this.enabled = enabled;
   }

   public FlagHolder(boolean enabled, int flags) {
      this(enabled);
   }
}
