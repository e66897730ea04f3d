package app.core;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Stand-in for a package-private library view saved state (kind 9; which one is unclear), one of
 * the library view states that the merged SavedStateCreator reads. Only the parcel constructor is
 * used; the state holds its super state and nothing else.
 */
public final class ProgressState extends AbsSavedState {
    public ProgressState(Parcel parcel, ClassLoader classLoader) {
        // Only the super state is read, so the parcel must hold nothing after it.
        super(parcel, classLoader);
    }
}
