/*
 * Builds a fixed catalogue of keyboard themes once, in a static initializer, and looks themes up
 * by id. Most themes come from ThemeUtils.createTheme with parsed hex colours. The Gold theme is
 * assembled by hand, with gradient fills from createGradient for its normal and special keys. The
 * themes list holds ten entries in an order that differs from construction order. It starts with
 * lavenderTheme, which is also exposed in its own field.
 */
package app.core;

import android.graphics.Color;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeRegistry {
    /**
     * Holds ThemeKeys.INSTANCE as its initializer; the value is computed on first access, not
     * during class loading.
     */
    public static final Lazy defaultTheme;
    public static final KeyboardTheme lavenderTheme;
    public static final List themes;

    static {
        ThemeKeys keys = ThemeKeys.INSTANCE;
        defaultTheme = LazyKt.lazy(keys);
        // Every createTheme call here uses the same positional argument order, so swapping two
        // colour arguments silently swaps their roles.
        KeyboardTheme iosLightTheme = ThemeUtils.createTheme("ios_light", "iOS Light", true, false, Color.parseColor("#D2D5DB"), Color.parseColor("#FFFFFF"), Color.parseColor("#EBEDF0"), Color.parseColor("#ADB3BE"), Color.parseColor("#FFFFFF"), Color.parseColor("#007AFF"), Color.parseColor("#1C1C1E"), Color.parseColor("#6D7278"), Color.parseColor("#1C1C1E"), 7.0f, null, true, null);
        KeyboardTheme iosDarkTheme = ThemeUtils.createTheme("ios_dark", "iOS Dark", true, true, Color.parseColor("#1D1D1F"), Color.parseColor("#6B6B6F"), Color.parseColor("#8E8E93"), Color.parseColor("#464648"), Color.parseColor("#6B6B6F"), Color.parseColor("#0A84FF"), Color.parseColor("#FFFFFF"), Color.parseColor("#C7C7CC"), Color.parseColor("#FFFFFF"), 7.0f, null, false, null);
        // Stored in a static field as well as in themes, so it can be used without a lookup.
        lavenderTheme = ThemeUtils.createTheme("gboard_light", "Lavender", false, false, Color.parseColor("#EBEDFA"), Color.parseColor("#FFFFFF"), Color.parseColor("#D3CCEC"), Color.parseColor("#D8D2F0"), Color.parseColor("#C1B8E4"), Color.parseColor("#8A84CE"), Color.parseColor("#1C1B22"), Color.parseColor("#75727E"), Color.parseColor("#1C1B22"), 12.0f, null, false, null);
        KeyboardTheme gboardDarkTheme = ThemeUtils.createTheme("gboard_dark", "Graphite", false, true, Color.parseColor("#202124"), Color.parseColor("#3C4043"), Color.parseColor("#5F6368"), Color.parseColor("#2A2D30"), Color.parseColor("#3C4043"), Color.parseColor("#8AB4F8"), Color.parseColor("#E8EAED"), Color.parseColor("#9AA0A6"), Color.parseColor("#E8EAED"), 8.0f, null, false, null);
        KeyboardTheme amoledTheme = ThemeUtils.createTheme("amoled", "AMOLED", true, true, Color.parseColor("#000000"), Color.parseColor("#151515"), Color.parseColor("#2A2A2A"), Color.parseColor("#0A0A0A"), Color.parseColor("#1F1F1F"), Color.parseColor("#0A84FF"), Color.parseColor("#FFFFFF"), Color.parseColor("#8E8E93"), Color.parseColor("#FFFFFF"), 8.0f, Color.parseColor("#1F1F1F"), false, null);
        // The Gold colours are parsed once into locals, because each key colour feeds both a
        // ColorFill and the gradient derived from it.
        int goldColor = Color.parseColor("#E8C24E");
        int goldLightColor = Color.parseColor("#FFE07A");
        int silverColor = Color.parseColor("#BFC3CC");
        int silverLightColor = Color.parseColor("#E2E5EA");
        int goldTextColor = Color.parseColor("#241A00");
        int hintColor = Color.parseColor("#6E5710");
        int silverTextColor = Color.parseColor("#1A1B1F");
        int accentColor = Color.parseColor("#FFD24A");
        int backgroundColor = Color.parseColor("#0C0C0E");
        // Built without createTheme so that keys can carry gradients. Normal keys use gold and
        // special keys use silver. Each KeyStyle takes a base fill and a lighter fill, and each
        // fill gets its own gradient from its colour.
        KeyboardTheme goldTheme = new KeyboardTheme("gold", "Gold 3D", true, "theme_gold", true, accentColor, new Background(new ColorFill(backgroundColor, null)), MapsKt.mapOf(new Pair(KeyKind.NORMAL, new KeyStyle(new ColorFill(goldColor, createGradient(goldColor)), new ColorFill(goldLightColor, createGradient(goldLightColor)), goldTextColor, goldTextColor, hintColor, null, null)), new Pair(KeyKind.SPECIAL, new KeyStyle(new ColorFill(silverColor, createGradient(silverColor)), new ColorFill(silverLightColor, createGradient(silverLightColor)), silverTextColor, silverTextColor, hintColor, null, null))), new KeyShape(11.0f, null, new KeyShadow(true), null), null, null);
        // Several colours here use the eight-digit #AARRGGBB form, so Color.parseColor reads the
        // first pair as alpha rather than red.
        KeyboardTheme glassBlueTheme = ThemeUtils.createTheme("glass_blue", "Glass Blue", true, true, Color.parseColor("#0E2340"), Color.parseColor("#553C74B8"), Color.parseColor("#884E8FD6"), Color.parseColor("#402A5A8F"), Color.parseColor("#663C74B8"), Color.parseColor("#5AC8FA"), Color.parseColor("#EAF4FF"), Color.parseColor("#9CC3E8"), Color.parseColor("#EAF4FF"), 12.0f, Color.parseColor("#665AC8FA"), false, null);
        KeyboardTheme pastelPinkTheme = ThemeUtils.createTheme("pastel_pink", "Pastel Pink", true, false, Color.parseColor("#F7D6E0"), Color.parseColor("#FFF5F8"), Color.parseColor("#F3C2D3"), Color.parseColor("#F0BCCE"), Color.parseColor("#FFF5F8"), Color.parseColor("#E86FA6"), Color.parseColor("#6E3B52"), Color.parseColor("#B07A90"), Color.parseColor("#6E3B52"), 14.0f, null, true, null);
        KeyboardTheme nokiaRetroTheme = ThemeUtils.createTheme("nokia_retro", "Nokia Retro", true, true, Color.parseColor("#0B1E0B"), Color.parseColor("#1C3B1C"), Color.parseColor("#2E5E2E"), Color.parseColor("#122912"), Color.parseColor("#1C3B1C"), Color.parseColor("#7CFC00"), Color.parseColor("#9DFF9D"), Color.parseColor("#5C9E5C"), Color.parseColor("#9DFF9D"), 2.0f, Color.parseColor("#2E5E2E"), false, null);
        KeyboardTheme sandCreamTheme = ThemeUtils.createTheme("sand_cream", "Sand Cream", true, false, Color.parseColor("#D6CAB1"), Color.parseColor("#FEEECC"), Color.parseColor("#EDD3A4"), Color.parseColor("#E2C998"), Color.parseColor("#FEEECC"), Color.parseColor("#A5701F"), Color.parseColor("#4E3A1F"), Color.parseColor("#7E6742"), Color.parseColor("#5A452A"), 14.0f, null, true, null);
        // asList wraps the array, so themes has a fixed size and cannot be added to. This order is
        // also the order in which findTheme searches.
        themes = ArraysKt.asList(new KeyboardTheme[]{lavenderTheme, gboardDarkTheme, sandCreamTheme, iosLightTheme, iosDarkTheme, amoledTheme, goldTheme, glassBlueTheme, pastelPinkTheme, nokiaRetroTheme});
    }

    /**
     * Scans themes in list order, comparing ids with equals, and returns the first match or null.
     * For example, "amoled" returns the sixth entry and an unknown id returns null. A null id
     * throws from checkNotNullParameter before any scan.
     */
    public static KeyboardTheme findTheme(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Iterator it = themes.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((KeyboardTheme) next).id, id)) {
                return (KeyboardTheme) next;
            }
        }
    }

    /**
     * Expands one colour into a five-stop gradient: lightened by 0.6, lightened by 0.18, the base
     * colour, darkened by 0.1, then darkened by 0.34. Colours pair index for index with offsets 0,
     * 0.28, 0.52, 0.74 and 1.0, so the base colour sits at 0.52.
     */
    public static GradientSpec createGradient(int baseColor) {
        int[] shades = {ThemeUtils.lighten(baseColor, 0.6f), ThemeUtils.lighten(baseColor, 0.18f), baseColor, ThemeUtils.darken(baseColor, 0.1f), ThemeUtils.darken(baseColor, 0.34f)};
        Float[] offsets = {Float.valueOf(0.0f), Float.valueOf(0.28f), Float.valueOf(0.52f), Float.valueOf(0.74f), Float.valueOf(1.0f)};
        // The 100.0f and true arguments go to GradientSpec unchanged. Both lists are fresh boxed
        // copies, not views of the local arrays.
        return new GradientSpec(ArraysKt.asList(new Integer[]{Integer.valueOf(shades[0]), Integer.valueOf(shades[1]), Integer.valueOf(shades[2]), Integer.valueOf(shades[3]), Integer.valueOf(shades[4])}), 100.0f, ArraysKt.asList(new Float[]{Float.valueOf(offsets[0].floatValue()), Float.valueOf(offsets[1].floatValue()), Float.valueOf(offsets[2].floatValue()), Float.valueOf(offsets[3].floatValue()), Float.valueOf(offsets[4].floatValue())}), true);
    }
}
