package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;

/**
 * Creator for one saved-state class, read through its (Parcel, ClassLoader) constructor. It does
 * what the merged SavedStateCreator does for a single kind, so these states do not depend on it.
 */
public final class ParcelStateCreator<T> implements Parcelable.ClassLoaderCreator<T> {

  /** A saved state's (Parcel, ClassLoader) constructor. */
  public interface Reader<T> {
    T read(Parcel parcel, ClassLoader classLoader);
  }

  private final Reader<T> reader;
  private final IntFunction<T[]> arrays;

  /**
   * reader is usually the state's constructor reference and arrays its array constructor, as in
   * Foo::new and Foo[]::new.
   */
  public ParcelStateCreator(Reader<T> reader, IntFunction<T[]> arrays) {
    this.reader = reader;
    this.arrays = arrays;
  }

  @Override
  public T createFromParcel(Parcel parcel) {
    // As in SavedStateCreator, this variant passes a null ClassLoader.
    return reader.read(parcel, null);
  }

  /**
   * The framework uses this variant when it has a class loader, and it is passed on unchanged.
   */
  @Override
  public T createFromParcel(Parcel parcel, ClassLoader classLoader) {
    return reader.read(parcel, classLoader);
  }

  @Override
  public T[] newArray(int size) {
    // The array must be of T's own type.
    return arrays.apply(size);
  }
}
