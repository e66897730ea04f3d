package app.core;

public abstract class AbstractDelegate extends DelegateBase {
   /**
    * One shared instance, created when the class loads.
    */
   public static final SettingsHelper DEFAULT_FACTORY = new SettingsHelper();

   protected AbstractDelegate() {
      // The base class gets null for its only argument.
      super(null);
   }
}
