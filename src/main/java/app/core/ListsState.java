/*
 * Parcelable snapshot of a string list and a typed item list. The constructor reads the parcel in
 * the same order that writeToParcel writes it: names first, then items.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListsState implements Parcelable {
    public static final Parcelable.Creator<ListsState> CREATOR = new ListsStateCreator(1);
    public final ArrayList items;
    public final ArrayList names;

    public ListsState(Parcel parcel) {
        // Swapping these two reads would misread the parcel, since the fields are not tagged.
        this.names = parcel.createStringArrayList();
        this.items = parcel.createTypedArrayList(ItemParcelable.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.names);
        parcel.writeTypedList(this.items);
    }
}
