package com.google.android.material.behavior;

/**
 * Reads SwipeDismissBehavior's swipe direction, which the library sets through setSwipeDirection
 * but keeps package-private, for the copy of its accessibility dismiss command in
 * app.core.StyleAlphabet.
 */
public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        // The class sits in the library's package only to reach this package-private field.
        return behavior.swipeDirection;
    }
}
