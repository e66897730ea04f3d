package app.core;

/**
 * What an action of the root guide ends in: ModuleSuccess, FileBuiltEvent or an ErrorEvent. The files
 * call this one type LoadResult, UiEvent and BuildResult.
 */
public abstract class LoadResult extends UiEvent {
}
