package app.core;

/**
 * Adds no members to BaseCallback.
 */
public interface ThemeItem extends BaseCallback {
}
