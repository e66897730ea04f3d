/*
 * Four languages. getEntries returns an EnumEntries list built once from values().
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Language {
    FA,
    EN,
    KU,
    AR;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
