/*
 * Checks that the theme loader puts a JSON theme file from the app's files directory after the
 * built-in themes, and turns that file's nested payload into colours, key styles and shape values.
 * The test writes the file under themes before asking for the list, so the loader finds it on
 * disk. It then looks up the file's theme, the built-in gold theme and an unknown id; the unknown
 * id resolves to the registry's lavender theme instance.
 */
package ir.zalleria.keyboard.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import app.core.KeyKind;
import app.core.KeyStyle;
import app.core.KeyboardTheme;
import app.core.ThemeLoader;
import app.core.ThemeRegistry;
import java.io.File;
import java.io.FileWriter;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeLoaderTest {
    /**
     * The payload sets only some key kinds: special has just a fill colour and shift just a text
     * colour. The asserts below show which values each kind takes from another kind. For the
     * background image, the expected local path is bg.jpg inside the theme's asset directory,
     * without the query part of the address.
     */
    private static final String OCEAN = "{\"id\":\"ocean\",\"nameFa\":\"اقیانوس\",\"isDark\":true,\"payload\":{\"schema\":2,"
            + "\"accentColor\":\"#00B0FF\","
            + "\"background\":{\"color\":\"#102030\",\"imageUrl\":\"https://example.com/bg.jpg?v=2\","
            + "\"gradient\":{\"colors\":[\"#102030\",\"#203040\"],\"angle\":45}},"
            + "\"keys\":{\"normal\":{\"fill\":{\"color\":\"#334455\"},\"textColor\":\"#FFFFFF\"},"
            + "\"special\":{\"color\":\"#223344\"},\"shift\":{\"textColor\":\"#FFCC00\"}},"
            + "\"effects\":{\"cornerRadiusDp\":10,\"border\":{\"widthDp\":1.5,\"color\":\"#000000\"},"
            + "\"shadow\":{\"enabled\":false},\"key3d\":{\"depthDp\":3}}}}";

    @Test
    public void loadsBuiltInThemesAndAThemeFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "themes");
        // The themes directory must exist before FileWriter can create a file in it; mkdirs just
        // returns false when it is already there.
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, "ocean.json"))) {
            writer.write(OCEAN);
        }

        List<KeyboardTheme> themes = ThemeLoader.getAvailableThemes(context);
        // Ten built-in themes plus the one file theme make eleven, and the file theme sits last,
        // at index 10.
        assertEquals(11, themes.size());
        assertEquals("ocean", themes.get(10).id);

        KeyboardTheme ocean = ThemeLoader.findTheme(context, "ocean");
        assertEquals("اقیانوس", ocean.getName());
        assertEquals(Color.parseColor("#102030"), ocean.getBackgroundColor());
        assertEquals(45f, ocean.background.fill.gradient.angle, 0f);
        assertEquals(new File(ThemeLoader.getThemeAssetDir(context, "ocean"), "bg.jpg").getAbsolutePath(), ocean.background.imagePath);
        assertEquals(Color.parseColor("#334455"), ocean.getNormalKeyColor());
        // The payload's text colour #FFFFFF parses to the same int as Color.WHITE.
        assertEquals(Color.WHITE, ocean.getNormalLabelColor());
        // special takes its text colour from normal; shift inherits special's fill; enter falls back to special
        KeyStyle shift = ocean.styleFor(KeyKind.SHIFT);
        // Shift gives no fill of its own, so it takes special's #223344, while its label keeps its
        // own #FFCC00.
        assertEquals(Color.parseColor("#223344"), shift.fill.color);
        assertEquals(Color.parseColor("#FFCC00"), shift.labelColor);
        // Enter is absent from the payload; its white label comes through special, which took
        // normal's #FFFFFF text colour.
        assertEquals(Color.WHITE, ocean.styleFor(KeyKind.ENTER).labelColor);
        // The dp values of effects are expected unchanged as plain numbers (10, 1.5 and 3), with
        // no conversion to pixels.
        assertEquals(10f, ocean.shape.cornerRadius, 0f);
        assertEquals(1.5f, ocean.shape.border.width, 0f);
        assertFalse(ocean.shape.shadow.enabled);
        assertEquals(3f, ocean.shape.depth.size, 0f);

        KeyboardTheme gold = ThemeLoader.findTheme(context, "gold");
        assertEquals("theme_gold", gold.sku);
        assertTrue(gold.styleFor(KeyKind.NORMAL).fill.gradient.bevel);
        assertTrue(gold.shape.shadow.enabled);
        assertEquals(Color.parseColor("#E8C24E"), gold.getNormalKeyColor());
        // assertSame requires the registry's own lavender object, not an equal copy.
        assertSame(ThemeRegistry.lavenderTheme, ThemeLoader.findTheme(context, "no_such_theme"));
    }
}
