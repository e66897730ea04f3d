package app.core;

import java.util.List;

import kotlin.collections.ArraysKt;

/** kotlin.collections asList under the name the appearance colour chooser uses. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static List<Integer> asList(int[] items) {
        return ArraysKt.asList(items);
    }
}
