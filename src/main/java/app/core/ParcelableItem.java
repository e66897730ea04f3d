/*
 * Empty subinterface of Parcelable that adds no members of its own.
 */
package app.core;

import android.os.Parcelable;

public interface ParcelableItem extends Parcelable {}
