package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the merged Parcelable.Creator of
 * androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (an anonymous
 * class in recyclerview). Reads in the order FullSpanItem.writeToParcel writes.
 */
public final class CreatorFactory implements Parcelable.Creator<FullSpanItem> {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public FullSpanItem createFromParcel(Parcel parcel) {
        FullSpanItem item = new FullSpanItem();
        item.position = parcel.readInt();
        item.gapDir = parcel.readInt();
        // A boolean is written as an int; only 1 reads as true.
        item.hasUnwantedGapAfter = parcel.readInt() == 1;
        int spanCount = parcel.readInt();
        // A count of 0 means no array was written.
        if (spanCount > 0) {
            item.gapPerSpan = new int[spanCount];
            // readIntArray needs an array already sized to the written length, so it is allocated
            // first; otherwise gapPerSpan stays null.
            parcel.readIntArray(item.gapPerSpan);
        }
        return item;
    }

    @Override
    public FullSpanItem[] newArray(int size) {
        return new FullSpanItem[size];
    }
}
