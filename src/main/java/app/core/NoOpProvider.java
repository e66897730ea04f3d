/*
 * Declines every type, so its factory method is not expected to run.
 */
package app.core;

public final class NoOpProvider implements TypeInfoFactory {
   @Override
   public final boolean canHandle(Class type) {
      return false;
   }

   @Override
   public final TypeInfo createFor(Class type) {
      // Throws because canHandle always returns false.
      throw new IllegalStateException("This should never be called.");
   }
}
