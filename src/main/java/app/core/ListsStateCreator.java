package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Parcelable.Creator of androidx.fragment.app.BackStackState (an anonymous class
 * in a package-private fragment class): reads a ListsState.
 */
public final class ListsStateCreator implements Parcelable.Creator<ListsState> {
    public final int kind;

    public ListsStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ListsState createFromParcel(Parcel parcel) {
        // Reading goes through ListsState's parcel constructor, so its read order must match the
        // order the fields were written.
        return new ListsState(parcel);
    }

    @Override
    public ListsState[] newArray(int size) {
        // The array starts with nulls for the framework to fill.
        return new ListsState[size];
    }
}
