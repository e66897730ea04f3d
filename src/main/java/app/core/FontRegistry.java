package app.core;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * The keyboard fonts by id, and the typefaces loaded from their assets (null for one that failed).
 */
public final class FontRegistry {
    /**
     * asList over an array is fixed-size, so fonts cannot be added. The first entry is find's
     * fallback.
     */
    public static final List fonts = ArraysKt.asList(new Font[]{new Font("default", null)});
    /**
     * A null value marks a font that failed to load, so containsKey, not get, tells whether a font
     * was tried.
     */
    public static final HashMap cache = new HashMap();

    /** The font with this id, or the default font. */
    public static Font find(String id) {
        for (Font font : (List<Font>) fonts) {
            // A null or unknown id matches nothing and falls back to the first font.
            if (font.id.equals(id)) {
                return font;
            }
        }
        return (Font) fonts.get(0);
    }

    public static final class Font {
        public final String id;
        public final String assetPath;

        public Font(String id, String assetPath) {
            this.id = id;
            this.assetPath = assetPath;
        }
    }
}
