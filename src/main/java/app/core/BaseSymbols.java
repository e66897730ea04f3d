package app.core;

public abstract class BaseSymbols implements CoroutineElement {

  /**
   * The field is shared and created once, when the class loads.
   */
  public static final SettingsHelper INSTANCE = new SettingsHelper();

}
