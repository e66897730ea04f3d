/*
 * Builds a table from Language ordinals to small case numbers; any constant not listed keeps 0.
 */
package app.core;

public abstract class EnumOrdinalMap {
    // Maps each language's ordinal to its case number in switches over Language.
    public static final int[] $SwitchMap$app$core$Language;

    static {
        int[] map = new int[Language.values().length];
        try {
            map[Language.FA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Language.EN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Language.KU.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Language.AR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$Language = map;
    }
}
