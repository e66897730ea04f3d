package app.core;

/**
 * Stand-in for androidx.fragment.app.FragmentTransitionCompat21 (package-private in fragment), the
 * platform transition implementation that ViewUtils keeps. ViewUtils only creates it; no call is
 * made on it, so it has no members.
 */
public final class NoOpViewUtils {
}
