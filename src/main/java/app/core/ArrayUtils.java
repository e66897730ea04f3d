package app.core;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** The list builders of kotlin.collections under the name the decompiled code uses. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> listOf(T[] items) {
        return ArraysKt.asList(items);
    }

    /** The starting capacity for a list made from items: their size, or 10 when it is not known. */
    public static int sizeHint(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static int sizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
