package app.core;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Stand-in for a Material checkable view saved state (kind 2), one of the library view states that
 * the merged SavedStateCreator reads. Only the parcel constructor is used; the state holds its
 * super state and nothing else.
 */
public final class CheckState extends AbsSavedState {
    public CheckState(Parcel parcel, ClassLoader classLoader) {
        // Only the super state is read from parcel, using classLoader.
        super(parcel, classLoader);
    }
}
