package app.core;

import java.util.List;

import kotlin.collections.ArraysKt;

/** listOf(...) of kotlin.collections under the name SymbolSets uses. */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    public static <T> List<T> asList(T[] items) {
        return ArraysKt.asList(items);
    }
}
