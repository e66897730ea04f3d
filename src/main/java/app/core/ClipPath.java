package app.core;

/** Stand-in for androidx.vectordrawable's private VectorDrawableCompat.VClipPath. */
public class ClipPath extends VectorPath {}
