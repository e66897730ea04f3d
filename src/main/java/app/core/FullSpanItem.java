/*
 * Parcelable record of one item's position, gap direction, unwanted-gap flag and per-span gaps.
 * writeToParcel writes the three scalars in field order, with the flag as 1 or 0, followed by a
 * count and the gap array. CREATOR comes from CreatorFactory with kind 5.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanItem implements Parcelable {
    public static final Parcelable.Creator<FullSpanItem> CREATOR = new CreatorFactory(5);
    public int gapDir;
    public int[] gapPerSpan;
    public boolean hasUnwantedGapAfter;
    public int position;

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return "FullSpanItem{mPosition=" + this.position + ", mGapDir=" + this.gapDir + ", mHasUnwantedGapAfter=" + this.hasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.gapPerSpan) + '}';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.position);
        parcel.writeInt(this.gapDir);
        parcel.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
        int[] gaps = this.gapPerSpan;
        // A null or empty array is written as a single 0 count with no array after it, so a reader
        // cannot tell null from empty.
        if (gaps == null || gaps.length <= 0) {
            parcel.writeInt(0);
            return;
        }
        // Parcel.writeIntArray adds its own length prefix, so a non-empty array is written as the
        // count, then the length again, then the elements.
        parcel.writeInt(gaps.length);
        parcel.writeIntArray(this.gapPerSpan);
    }
}
