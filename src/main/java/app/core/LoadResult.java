package app.core;

/**
 * What an action of the root guide ends in: ModuleSuccess, FileBuiltEvent or an ErrorEvent.
 */
public abstract class LoadResult {
}
