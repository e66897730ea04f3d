package app.core;

/**
 * Stand-in for androidx.vectordrawable's private VectorDrawableCompat.VObject: a node of
 * VectorTree, either a VectorGroup or a VectorPath.
 */
public abstract class VectorNode {}
