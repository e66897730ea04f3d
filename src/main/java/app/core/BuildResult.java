package app.core;

/** LoadResult under the name RootGuideFragment.handleBuildResult gives it. */
public abstract class BuildResult {
}
