package app.core;

/**
 * Supported keyboard languages; entry order follows declaration order.
 */
public enum Language {
    FA,
    EN,
    KU,
    AR;

    private static final EnumEntries ENTRIES = CommonUtils.createEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
