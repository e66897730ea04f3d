package app.core;

import java.util.List;

import kotlin.collections.ArraysKt;

/** kotlin.collections listOf under the name the key layout dialogs use. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static <T> List<T> listOf(T[] items) {
        return ArraysKt.asList(items);
    }
}
