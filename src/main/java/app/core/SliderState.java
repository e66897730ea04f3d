package app.core;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Stand-in for the package-private Material slider saved state (kind 1), one of the library view
 * states that the merged SavedStateCreator reads. Only the parcel constructor is used; the state
 * holds its super state and nothing else.
 */
public final class SliderState extends AbsSavedState {
    public SliderState(Parcel parcel, ClassLoader classLoader) {
        // Reads only the super state, with the given class loader, and nothing after it.
        super(parcel, classLoader);
    }
}
