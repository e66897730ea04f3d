package app.core;

/**
 * Adds nothing to HolderBase beyond being its own distinct type.
 */
public final class PlaceholderHolder extends HolderBase {
}
