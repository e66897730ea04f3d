package app.core;

/**
 * Outcome of the root guide's emoji-module install (ModuleSuccess or an error event).
 */
public abstract class LoadResult {
}
