package app.core;

/** LoadResult under the name the theme file action (OpenFileAction) gives it. */
public abstract class UiEvent extends BuildResult {
}
