package app.core;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Stand-in for a library view saved state (kind 5; which one is unclear), one of the library view
 * states that the merged SavedStateCreator reads. Only the parcel constructor is used; the state
 * holds its super state and nothing else.
 */
public final class SwitchState extends AbsSavedState {
    public SwitchState(Parcel parcel, ClassLoader classLoader) {
        // Reads only the super state from the parcel. The state itself adds nothing to read or
        // write.
        super(parcel, classLoader);
    }
}
