package app.core;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Stand-in for a package-private SearchView saved state (androidx.appcompat, kind 0), one of the
 * library view states that the merged SavedStateCreator reads. Only the parcel constructor is
 * used; the state holds its super state and nothing else.
 */
public final class SearchState extends AbsSavedState {
    public SearchState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}
