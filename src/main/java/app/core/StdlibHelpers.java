package app.core;

import android.content.Context;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** The Kotlin stdlib calls of the key layout page under the name it uses, and its dp sizes. */
public final class StdlibHelpers {
    private StdlibHelpers() {
    }

    public static <T> List<T> listOf(T[] items) {
        return ArraysKt.asList(items);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** buildList's end: the list the steps were added to. */
    public static List buildChecked(StepList steps) {
        return steps;
    }
}
