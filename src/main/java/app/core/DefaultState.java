package app.core;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Stand-in for the library view saved state of the fallback kind (which one is unclear), one of
 * the library view states that the merged SavedStateCreator reads. Only the parcel constructor is
 * used; the state holds its super state and nothing else.
 */
public final class DefaultState extends AbsSavedState {
    public DefaultState(Parcel parcel, ClassLoader classLoader) {
        // Reads only the super state from the parcel; classLoader is passed on for reading it.
        super(parcel, classLoader);
    }
}
