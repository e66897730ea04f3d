package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The Kotlin runtime's empty list, as the smart bar starts its lists. */
public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
