package app.core;

/**
 * Gives access to the implementer's ThemeHelper.
 */
public interface ThemeProvider {
    ThemeHelper getThemeHelper();
}
