/*
 * Turns JSON theme files stored under the app's files directory in themes into KeyboardTheme
 * objects and merges them with the built-in registry. loadInstalledThemes lists the .json files,
 * sorts them by name and reads each one, then hands the text to parseThemeJson. parseThemeJson
 * picks the nested schema 2 reader or the flat reader, and falls back to the flat one when the
 * nested read fails. Both readers share the getString, getBoolean, getFloat, getObject and
 * parseColor helpers, which turn missing or wrong-typed values into null instead of throwing.
 * Remote image URLs become DownloadTask entries aimed at themes/assets/<id>, returned alongside
 * the theme in a ThemeEntry.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Loads and parses theme definitions from the `themes` directory inside app internal storage.
 */
public abstract class ThemeLoader {

    // Key kinds with the JSON keys that hold their styles.
    public static final List keyKinds = CollectionsKt.listOf(
            new ObjectPair(KeyKind.NORMAL, "normal"),
            new ObjectPair(KeyKind.SPECIAL, "special"),
            new ObjectPair(KeyKind.SHIFT, "shift"),
            new ObjectPair(KeyKind.DELETE, "delete"),
            new ObjectPair(KeyKind.ENTER, "enter"),
            new ObjectPair(KeyKind.SPACE, "space"));

    /**
     * Returns the built-in themes followed by any installed theme whose id is not already built
     * in, so a file can add a theme but cannot replace a built-in one. With no installed themes,
     * the registry list itself is returned.
     */
    public static List getAvailableThemes(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        List builtin = ThemeRegistry.themes;
        List installed = loadInstalledThemes(context);
        if (installed.isEmpty()) {
            return builtin;
        }

        // Built-in ids go into a set first, so each installed theme is checked by one lookup
        // rather than by scanning the built-in list.
        HashSet builtinIds = new HashSet();
        Iterator it = builtin.iterator();
        while (it.hasNext()) {
            builtinIds.add(((KeyboardTheme) it.next()).id);
        }

        ArrayList out = new ArrayList();
        Iterator it2 = installed.iterator();
        while (it2.hasNext()) {
            Object theme = it2.next();
            if (!builtinIds.contains(((KeyboardTheme) theme).id)) {
                out.add(theme);
            }
        }
        // The result is a new list with built-in order first, then installed themes in file-name
        // order; loadInstalledThemes has already dropped duplicate ids among the files.
        return CollectionsKt.plus((Collection) builtin, (Iterable) out);
    }

    /**
     * Tries the registry first and only then reads the themes directory, so every id the registry
     * lacks costs a full scan and parse of the installed files. An id found nowhere falls back to
     * the registry's default theme.
     */
    public static KeyboardTheme findTheme(Context context, String id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");

        KeyboardTheme found = ThemeRegistry.findTheme(id);
        if (found != null) {
            return found;
        }

        // loadInstalledThemes keeps the first file per id in name order, so this returns that same
        // theme when several files share an id.
        Iterator it = loadInstalledThemes(context).iterator();
        Object match = null;
        while (it.hasNext()) {
            Object installedTheme = it.next();
            if (Intrinsics.areEqual(((KeyboardTheme) installedTheme).id, id)) {
                match = installedTheme;
                break;
            }
        }
        KeyboardTheme candidate = (KeyboardTheme) match;
        return candidate == null ? (KeyboardTheme) ThemeRegistry.defaultTheme.getValue() : candidate;
    }

    /**
     * Builds filesDir/themes/assets/<themeId> without touching the disk. Both parsers call it only
     * after isSafeThemeId has accepted the id, because the id becomes a directory name here.
     */
    public static File getThemeAssetDir(Context context, String themeId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(themeId, "themeId");

        return new File(new File(new File(context.getFilesDir(), "themes"), "assets"), themeId);
    }

    /**
     * Reads every installed theme file and returns the parsed themes, discarding the download
     * lists that parsing also builds.
     */
    public static List loadInstalledThemes(Context context) {
        File root = new File(context.getFilesDir(), "themes");
        // listFiles returns null when the directory is missing or cannot be read, which becomes an
        // empty list below. The suffix test is case-sensitive, so a file ending in .JSON is
        // ignored.
        File[] files = root.listFiles(file -> file.getName().endsWith(".json"));
        if (files == null) {
            return CollectionsKt.emptyList();
        }
        File[] safeFiles = files;

        List result = new ArrayList(safeFiles.length);
        HashSet seen = new HashSet();

        // Sorting by file name makes the result order, and which file wins a duplicate id,
        // independent of the order the file system reports. For example, if a.json and b.json both
        // declare id ocean, only the theme from a.json is kept.
        Comparator<File> byName = Comparator.comparing(File::getName);
        if (safeFiles.length != 0) {
            Object sorted = Arrays.copyOf(safeFiles, safeFiles.length);
            Intrinsics.checkNotNullExpressionValue(sorted, "copyOf(...)");
            File[] sortedFiles = (File[]) sorted;
            if (sortedFiles.length > 1) {
                Arrays.sort(sortedFiles, byName);
            }
            safeFiles = sortedFiles;
        }

        for (File file : Arrays.asList(safeFiles)) {
            Object readResult;
            // A file that cannot be read is wrapped as a Kotlin failure value and turned into null
            // below. One unreadable file is therefore skipped instead of aborting the whole list.
            try {
                Intrinsics.checkNotNull(file);
                readResult = FilesKt.readText(file, Charsets.UTF_8);
            } catch (Throwable th) {
                readResult = kotlin.ResultKt.createFailure(th);
            }
            if (KotlinHelpers.exceptionOrNull(readResult) != null) {
                readResult = null;
            }

            String text = (String) readResult;
            if (text != null) {
                ThemeEntry parsed = parseThemeJson(context, text);
                if (parsed != null) {
                    KeyboardTheme theme = parsed.theme;
                    // seen.add returns false for an id already taken by an earlier file, which
                    // drops the later theme.
                    if (theme != null && seen.add(theme.id)) {
                        result.add(theme);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns null for blank text, for text that is not a JSON object, and for a theme neither
     * reader accepts. Every exception thrown while parsing is caught here, so callers only ever
     * get a ThemeEntry or null.
     */
    public static ThemeEntry parseThemeJson(Context context, String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (StringsKt.isBlank((CharSequence) text)) {
            return null;
        }

        try {
            // getAsJsonObject throws for a top-level array or primitive, and malformed JSON makes
            // parseString throw; the outer catch turns both into null.
            JsonObject root = JsonParser.parseString(text).getAsJsonObject();

            JsonObject payload = getObject(root, "payload");
            Integer schema = null;
            if (payload != null) {
                // The schema number is looked for only inside payload. A missing, null or
                // non-integer value leaves schema null and selects the flat reader. Gson converts
                // numeric strings, so "2" still reads as 2, while "two" fails and gives null.
                JsonElement schemaElement = payload.get("schema");
                Integer parsedSchema = null;
                if (schemaElement != null) {
                    JsonElement schemaValue = (schemaElement instanceof JsonNull) ? null : schemaElement;
                    if (schemaValue != null) {
                        Object schemaResult;
                        try {
                            schemaResult = schemaValue.getAsInt();
                        } catch (Throwable exc) {
                            schemaResult = kotlin.ResultKt.createFailure(exc);
                        }
                        Object schemaOrNull = KotlinHelpers.exceptionOrNull(schemaResult) != null ? null : schemaResult;
                        if (schemaOrNull != null) {
                            parsedSchema = (Integer) schemaOrNull;
                        }
                    }
                }
                schema = parsedSchema;
            }

            // Schema 2 keeps its styling under "payload"; anything else is read as the flat format.
            if (schema != null && schema.intValue() == 2) {
                // If the nested reader rejects the file, the flat reader still gets the same root,
                // so a schema 2 file that also carries the flat fields can still load.
                ThemeEntry v2Entry = parseThemeV2(context, root, payload);
                if (v2Entry != null) {
                    return v2Entry;
                }
            }

            return parseThemeV1(context, root);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the flat format, where colors sit either in a colors object or as top-level keys
     * ending in Color. The background, key, accent and text colors are required, and a missing one
     * returns null; every other color gets a derived default.
     */
    public static ThemeEntry parseThemeV1(Context context, JsonObject root) {
        String id = getString(root, "id");
        if (id == null) {
            return null;
        }
        if (!isSafeThemeId(id)) {
            return null;
        }

        // Each field accepts a camelCase key and falls back to the snake_case spelling; the
        // camelCase one wins when both are present.
        String nameValue = getString(root, "nameFa");
        if (nameValue == null) {
            nameValue = getString(root, "name_fa");
        }
        // Without a display name, the id itself is used.
        String nameFa = nameValue != null ? nameValue : id;

        Boolean isPremium = getBoolean(root, "isPremium");
        if (isPremium == null) {
            isPremium = getBoolean(root, "is_premium");
        }
        boolean isPremium2 = isPremium != null ? isPremium.booleanValue() : false;

        Boolean isDark = getBoolean(root, "isDark");
        if (isDark == null) {
            isDark = getBoolean(root, "is_dark");
        }
        boolean dark = isDark != null ? isDark.booleanValue() : false;

        String previewUrl = getString(root, "previewUrl");
        if (previewUrl == null) {
            previewUrl = getString(root, "preview_url");
        }

        // A missing or blank sku is derived only for premium themes: id ocean with isPremium true
        // gives theme_ocean, while a free theme gets null.
        String sku = getString(root, "sku");
        if (sku == null || StringsKt.isBlank((CharSequence) sku)) {
            sku = isPremium2 ? "theme_" + id : null;
        }

        JsonObject colors = getObject(root, "colors");

        // The colors object is tried first and the top-level key second, so colors.background
        // overrides backgroundColor. A nested value that fails to parse also falls through to the
        // top-level key.
        Integer bg = colors != null ? parseColor(colors.get("background")) : null;
        if (bg == null) {
            bg = parseColor(root.get("backgroundColor"));
            if (bg == null) {
                return null;
            }
        }
        int background = bg.intValue();

        Integer key = colors != null ? parseColor(colors.get("key")) : null;
        if (key == null) {
            key = parseColor(root.get("keyColor"));
            if (key == null) {
                return null;
            }
        }
        int keyColor = key.intValue();

        Integer accent = colors != null ? parseColor(colors.get("accent")) : null;
        if (accent == null) {
            accent = parseColor(root.get("accentColor"));
            if (accent == null) {
                return null;
            }
        }
        int accentColor = accent.intValue();

        Integer text = colors != null ? parseColor(colors.get("text")) : null;
        if (text == null) {
            text = parseColor(root.get("textColor"));
            if (text == null) {
                return null;
            }
        }
        int textColor = text.intValue();

        Integer keyPressed = colors != null ? parseColor(colors.get("keyPressed")) : null;
        if (keyPressed == null) {
            keyPressed = parseColor(root.get("keyPressedColor"));
        }
        // Pressed keys default to the key color darkened by 12 percent, and special keys below
        // default to 18 percent. A theme with only the four required colors therefore still shows
        // distinct key states.
        int keyPressedColor = keyPressed != null ? keyPressed.intValue() : darkenColor(keyColor, 0.12f);

        Integer specialKey = colors != null ? parseColor(colors.get("specialKey")) : null;
        if (specialKey == null) {
            specialKey = parseColor(root.get("specialKeyColor"));
        }
        int specialKeyColor = specialKey != null ? specialKey.intValue() : darkenColor(keyColor, 0.18f);

        Integer specialKeyPressed = colors != null ? parseColor(colors.get("specialKeyPressed")) : null;
        if (specialKeyPressed == null) {
            specialKeyPressed = parseColor(root.get("specialKeyPressedColor"));
        }
        // Unlike the other defaults, the pressed special key falls back to the plain key color
        // rather than a darkened one.
        int specialKeyPressedColor = specialKeyPressed != null ? specialKeyPressed.intValue() : keyColor;

        Integer secondaryText = colors != null ? parseColor(colors.get("secondaryText")) : null;
        if (secondaryText == null) {
            secondaryText = parseColor(root.get("secondaryTextColor"));
        }
        // Secondary text defaults to the text color's RGB at alpha 153 of 255, about 60 percent
        // opacity; for opaque white text that is 0x99FFFFFF.
        int secondaryTextColor = secondaryText != null ? secondaryText.intValue() : Color.argb(RangesKt.coerceIn(153, 0, 255), Color.red(textColor), Color.green(textColor), Color.blue(textColor));

        Integer specialText = colors != null ? parseColor(colors.get("specialKeyText")) : null;
        if (specialText == null) {
            specialText = parseColor(root.get("specialKeyTextColor"));
        }
        int specialKeyTextColor = specialText != null ? specialText.intValue() : textColor;

        Integer keyBorder = colors != null ? parseColor(colors.get("keyBorder")) : null;
        if (keyBorder == null) {
            keyBorder = parseColor(root.get("keyBorderColor"));
        }
        // A missing border color stays null rather than getting a default.
        Integer keyBorderColor = keyBorder;

        Float keyCornerRadiusDp = getFloat(root, "keyCornerRadiusDp");
        float keyRadius = keyCornerRadiusDp != null ? keyCornerRadiusDp.floatValue() : 8.0f;

        Boolean keyShadow = getBoolean(root, "keyShadow");
        // Unless keyShadow says otherwise, shadows are on for light themes and off for dark ones.
        boolean keyShadowEnabled = keyShadow != null ? keyShadow.booleanValue() : !dark;

        String bgPath = getString(root, "backgroundImagePath");
        // Blank image and font paths become null, so later code needs only a null check.
        String backgroundImagePath = bgPath != null && !StringsKt.isBlank((CharSequence) bgPath) ? bgPath : null;

        String fontAsset = getString(root, "fontAsset");
        String fontAssetPath = fontAsset != null && !StringsKt.isBlank((CharSequence) fontAsset) ? fontAsset : null;

        // The theme built from the flat colors is copied with the sku and with a background made
        // of the plain color, no gradient and the optional image path. The preview URL is passed
        // as written, untrimmed.
        KeyboardTheme theme = KeyboardTheme.copy(ThemeUtils.createTheme(
                id,
                nameFa,
                isPremium2,
                dark,
                background,
                keyColor,
                keyPressedColor,
                specialKeyColor,
                specialKeyPressedColor,
                accentColor,
                textColor,
                secondaryTextColor,
                specialKeyTextColor,
                keyRadius,
                keyBorderColor,
                keyShadowEnabled,
                fontAssetPath), sku, new Background(new ColorFill(background, null), backgroundImagePath), previewUrl, 951);

        ArrayList downloads = new ArrayList(1);
        // Only an http or https preview URL schedules a download, to
        // themes/assets/<id>/preview.<ext>. The theme keeps the URL itself, not the local path,
        // and any other preview value schedules nothing.
        String previewTrim = previewUrl != null ? StringsKt.trim(previewUrl).toString() : null;
        if (previewTrim != null && previewTrim.length() != 0) {
            if (StringsKt.startsWith(previewTrim, "http://", false) || StringsKt.startsWith(previewTrim, "https://", false)) {
                File assetDir = getThemeAssetDir(context, id);
                File previewFile = new File(assetDir, "preview." + safeImageExtension(previewTrim));
                downloads.add(new DownloadTask(previewTrim, previewFile));
            }
        }

        return new ThemeEntry(theme, downloads);
    }

    /**
     * Reads the nested schema 2 format, where styling lives under payload in background, keys and
     * effects objects. accentColor, background.color and resolvable normal and special key styles
     * are required, and the method returns null without them; everything else is optional.
     */
    public static ThemeEntry parseThemeV2(Context context, JsonObject root, JsonObject payload) {
        String id = getString(root, "id");
        if (id == null) return null;
        if (!isSafeThemeId(id)) return null;

        String nameValue = getString(root, "nameFa");
        if (nameValue == null) {
            nameValue = getString(root, "name_fa");
        }
        String nameFa = nameValue != null ? nameValue : id;

        Boolean isPremium = getBoolean(root, "isPremium");
        if (isPremium == null) {
            isPremium = getBoolean(root, "is_premium");
        }
        boolean isPremium2 = isPremium != null ? isPremium.booleanValue() : false;

        Boolean isDark = getBoolean(root, "isDark");
        if (isDark == null) {
            isDark = getBoolean(root, "is_dark");
        }
        boolean dark = isDark != null ? isDark.booleanValue() : false;

        String sku = getString(root, "sku");
        if (sku == null || StringsKt.isBlank((CharSequence) sku)) {
            sku = isPremium2 ? "theme_" + id : null;
        }

        // Unlike the flat reader, the accent and background colors are read from payload only,
        // with no top-level fallback.
        Integer accent = parseColor(payload.get("accentColor"));
        if (accent == null) return null;
        int accentColor = accent.intValue();

        JsonObject bg = getObject(payload, "background");
        if (bg == null) return null;

        Integer bgColor = parseColor(bg.get("color"));
        if (bgColor == null) return null;
        int backgroundColor = bgColor.intValue();

        JsonObject keysJson = getObject(payload, "keys");
        if (keysJson == null) return null;

        // downloads collects every remote image this theme references: the key styles first, then
        // the preview, then the background image.
        ArrayList downloads = new ArrayList();
        File assets = getThemeAssetDir(context, id);

        JsonObject normalJson = getObject(keysJson, "normal");
        if (normalJson == null) return null;
        JsonObject specialJson = getObject(keysJson, "special");
        if (specialJson == null) return null;

        // normal is parsed without a base, so it must define its own color and textColor; special
        // inherits any missing values from normal.
        KeyStyle normal = parseKeyStyle(assets, downloads, normalJson, "normal", null);
        if (normal == null) return null;
        KeyStyle special = parseKeyStyle(assets, downloads, specialJson, "special", normal);
        if (special == null) return null;

        HashMap keys = new HashMap();
        keys.put(KeyKind.NORMAL, normal);
        keys.put(KeyKind.SPECIAL, special);

        // The remaining kinds are optional. Space inherits from normal, and shift, delete and
        // enter inherit from special. A kind whose style cannot be resolved is left out of the map
        // instead of failing the theme.
        for (ObjectPair objectPair : (List<ObjectPair>) keyKinds) {
            KeyKind kind = (KeyKind) objectPair.first;
            String name = (String) objectPair.second;
            if (kind != KeyKind.NORMAL && kind != KeyKind.SPECIAL) {
                JsonObject keyJson = getObject(keysJson, name);
                if (keyJson != null) {
                    KeyStyle base = kind == KeyKind.SPACE ? normal : special;
                    KeyStyle keyStyle = parseKeyStyle(assets, downloads, keyJson, name, base);
                    if (keyStyle != null) {
                        keys.put(kind, keyStyle);
                    }
                }
            }
        }

        JsonObject effects = getObject(payload, "effects");

        // Without an effects object, the theme gets an 8 dp corner radius, no border, a default
        // enabled shadow and no 3D depth.
        Float radiusF = effects != null ? getFloat(effects, "cornerRadiusDp") : null;
        float cornerRadiusDp = radiusF != null ? radiusF.floatValue() : 8.0f;

        KeyBorder border = null;
        if (effects != null) {
            JsonObject borderJson = getObject(effects, "border");
            if (borderJson != null) {
                Float borderWidth = getFloat(borderJson, "widthDp");
                float widthDp = borderWidth != null ? borderWidth.floatValue() : 0.0f;
                Integer borderColor = parseColor(borderJson.get("color"));
                // A border is built only with a positive width and a parseable color; widthDp 0 or
                // a missing color means no border.
                if (widthDp > 0.0f && borderColor != null) {
                    int color = borderColor.intValue();
                    border = new KeyBorder(color, widthDp);
                }
            }
        }

        KeyShadow shadow;
        if (effects != null) {
            JsonObject shadowJson = getObject(effects, "shadow");
            if (shadowJson != null) {
                Boolean enabled = getBoolean(shadowJson, "enabled");
                // Inside a shadow object, missing fields default to enabled, color 0x26000000 and
                // a 1.5 dp vertical offset.
                boolean isEnabled = enabled != null ? enabled.booleanValue() : true;
                Integer shadowColor = parseColor(shadowJson.get("color"));
                int color = shadowColor != null ? shadowColor.intValue() : 0x26000000;
                Float offset = getFloat(shadowJson, "offsetYDp");
                float offsetYDp = offset != null ? offset.floatValue() : 1.5f;
                shadow = new KeyShadow(offsetYDp, color, isEnabled);
            } else {
                shadow = new KeyShadow(true);
            }
        } else {
            shadow = new KeyShadow(true);
        }

        KeyDepth key3d = null;
        if (effects != null) {
            JsonObject key3dJson = getObject(effects, "key3d");
            if (key3dJson != null) {
                Float depth = getFloat(key3dJson, "depthDp");
                float depthDp = depth != null ? depth.floatValue() : 0.0f;
                // Depth is applied only when positive. The edge color is optional and is passed as
                // null when absent.
                if (depthDp > 0.0f) {
                    Integer edgeColor = parseColor(key3dJson.get("edgeColor"));
                    key3d = new KeyDepth(depthDp, edgeColor);
                }
            }
        }

        // The preview URL is looked up in payload.previewUrl, then root previewUrl, then root
        // preview_url, skipping blank values at each step.
        String payloadPreviewUrl = getString(payload, "previewUrl");
        String previewUrl = payloadPreviewUrl != null && !StringsKt.isBlank((CharSequence) payloadPreviewUrl) ? payloadPreviewUrl : null;
        if (previewUrl == null) {
            String value = getString(root, "previewUrl");
            String rootPreviewUrl = value;
            value = rootPreviewUrl != null && !StringsKt.isBlank((CharSequence) rootPreviewUrl) ? rootPreviewUrl : null;
            if (value == null) {
                String snakePreviewUrl = getString(root, "preview_url");
                value = snakePreviewUrl != null && !StringsKt.isBlank((CharSequence) snakePreviewUrl) ? snakePreviewUrl : null;
            }
            previewUrl = value;
        }
        // The theme stores the URL as found, while the download goes to preview.<ext> in the asset
        // directory. A non-http value stays in the theme but queues nothing.
        queueDownload(assets, downloads, previewUrl, "preview");

        // The payload font wins over the root one. A blank payload value is not replaced by the
        // root value; it ends up as null.
        String fontAsset = getString(payload, "fontAsset");
        if (fontAsset == null) {
            fontAsset = getString(root, "fontAsset");
        }
        String fontAssetPath = fontAsset != null && !StringsKt.isBlank((CharSequence) fontAsset) ? fontAsset : null;

        GradientSpec bgGradient = parseGradient(bg.get("gradient"));
        ColorFill bgFill = new ColorFill(backgroundColor, bgGradient);

        // The background image URL is replaced by the absolute path of its download target, so the
        // theme points at the local file. A missing or non-http URL gives no image.
        String bgImageUrl = queueDownload(assets, downloads, getString(bg, "imageUrl"), "bg");
        Background background = new Background(bgFill, bgImageUrl);

        KeyShape keyEffects = new KeyShape(cornerRadiusDp, border, shadow, key3d);

        KeyboardTheme theme = new KeyboardTheme(
                id, nameFa, isPremium2, sku, dark,
                accentColor, background, keys, keyEffects,
                fontAssetPath, previewUrl);

        return new ThemeEntry(theme, downloads);
    }

    /** @noinspection DataFlowIssue*/
    public static final KeyStyle parseKeyStyle(File assets, ArrayList downloads, JsonObject keyJson, String keyName, KeyStyle base) {
        // Resolves one key style, filling gaps from base when one is given. Returns null when
        // neither the key nor base supplies a fill color or a text color.
        JsonObject fill = getObject(keyJson, "fill");

        // The color comes from fill.color, then the flat color key, then the base fill color.
        Integer keyColor = fill != null ? parseColor(fill.get("color")) : null;
        if (keyColor == null) {
            keyColor = parseColor(keyJson.get("color"));
            if (keyColor == null) {
                keyColor = base != null && base.fill != null ? base.fill.color : null;
                if (keyColor == null) {
                    return null;
                }
            }
        }

        JsonElement gradientJson = null;
        if (fill != null) {
            gradientJson = fill.get("gradient");
        }
        if (gradientJson == null) {
            gradientJson = keyJson.get("gradient");
        }

        // fill.gradient is preferred over a top-level gradient. A fill object without a gradient
        // still falls through to the top-level one.
        GradientSpec fillGradient = parseGradient(gradientJson);
        // The base gradient is inherited only when this key defines no fill color of its own.
        if (fillGradient == null
                && base != null
                && base.fill != null
                && base.fill.gradient != null
                && fill == null
                && !keyJson.has("color")) {
            // A color key blocks inheritance even when its value does not parse, so {"color":
            // "bad"} takes the base color but not the base gradient.
            fillGradient = base.fill.gradient;
        }

        JsonObject fillPressed = getObject(keyJson, "fillPressed");
        Integer pressed = fillPressed != null ? parseColor(fillPressed.get("color")) : null;
        if (pressed == null) {
            pressed = parseColor(keyJson.get("pressedColor"));
        }
        // The pressed color is never inherited from base. Without fillPressed.color or
        // pressedColor, it is this key's color darkened by 12 percent; a red channel of 200
        // becomes 176.
        int keyColorPressed = pressed != null ? pressed.intValue() : darkenColor(keyColor.intValue(), 0.12f);

        // The pressed gradient comes only from fillPressed and is never inherited.
        GradientSpec pressedGradient = parseGradient(fillPressed != null ? fillPressed.get("gradient") : null);

        Integer textColor = parseColor(keyJson.get("textColor"));
        if (textColor == null) {
            textColor = base != null ? base.labelColor : null;
            if (textColor == null) {
                return null;
            }
        }

        Integer iconColor = parseColor(keyJson.get("iconColor"));
        // Icons follow this key's text color, not the base icon color.
        int iconColorVal = iconColor != null ? iconColor.intValue() : textColor.intValue();

        Integer hintColor = parseColor(keyJson.get("hintColor"));
        if (hintColor == null) {
            if (base != null) {
                hintColor = base.hintColor;
            } else {
                hintColor = null;
            }
        }
        int textColorValue = textColor.intValue();
        // The hint color falls back to base, then to the resolved text color at alpha 153.
        int hintColorVal = hintColor != null ? hintColor.intValue() : Color.argb(RangesKt.coerceIn(153, 0, 255), Color.red(textColorValue), Color.green(textColorValue), Color.blue(textColorValue));

        ColorFill keyFill = new ColorFill(keyColor.intValue(), fillGradient);
        ColorFill pressedFill = new ColorFill(keyColorPressed, pressedGradient);

        // Key images are never inherited. They download to key_<name>.<ext> and
        // key_<name>_p.<ext>, so each key kind gets its own files.
        String imageUrl = queueDownload(assets, downloads, getString(keyJson, "imageUrl"), "key_" + keyName);
        String imagePressedUrl = queueDownload(
                assets,
                downloads,
                getString(keyJson, "imagePressedUrl"),
                "key_" + keyName + "_p");

        return new KeyStyle(
                keyFill,
                pressedFill,
                textColor.intValue(),
                iconColorVal,
                hintColorVal,
                imageUrl,
                imagePressedUrl);
    }
    
    /**
     * Scales each RGB channel by one minus amount, with amount clamped to 0..1, and keeps alpha;
     * the int cast rounds down. Amount 0.5 on channels (200, 100, 51) gives (100, 50, 25).
     */
    public static int darkenColor(int baseColor, float amount) {
        float factor = 1f - RangesKt.coerceIn(amount, 0f, 1f);
        int a = Color.alpha(baseColor);
        int r = RangesKt.coerceIn((int) (Color.red(baseColor) * factor), 0, 255);
        int g = RangesKt.coerceIn((int) (Color.green(baseColor) * factor), 0, 255);
        int b = RangesKt.coerceIn((int) (Color.blue(baseColor) * factor), 0, 255);
        return Color.argb(a, r, g, b);
    }

    /**
     * Takes the extension after the last dot once any query and fragment are dropped, lowercases
     * it, and falls back to png for anything outside png, jpg, jpeg, webp and gif. For example,
     * picture.JPG?s=2#x yields jpg, while text with no dot yields png.
     */
    public static String safeImageExtension(String url) {
        String withoutQuery = StringsKt.substringBefore(url, '?', url);
        String withoutFragment = StringsKt.substringBefore(withoutQuery, '#', withoutQuery);
        String extension = StringsKt.substringAfterLast(withoutFragment, '.', "");
        
        String ext = extension.toLowerCase(Locale.ROOT);
        LinkedHashSet allowed = new LinkedHashSet<>(MapsKt.mapCapacity(5));
        String[] exts = {"png", "jpg", "jpeg", "webp", "gif"};
        for (int i = 0; i < 5; i++) {
            allowed.add(exts[i]);
        }
        return !allowed.contains(ext) ? "png" : ext;
    }

    /**
     * Returns null unless the value is an object with a colors array holding at least two
     * parseable colors; unparseable entries are skipped before that count.
     */
    public static GradientSpec parseGradient(JsonElement gradientJson) {
        JsonObject gradient = null;
        if (gradientJson != null) {
            JsonElement objectElement = (gradientJson instanceof JsonObject) ? gradientJson : null;
            if (objectElement != null) {
                gradient = objectElement.getAsJsonObject();
            }
        }
        if (gradient == null) {
            return null;
        }

        JsonElement colorsElement = gradient.get("colors");
        JsonArray colorsArray = null;
        if (colorsElement != null) {
            JsonElement colorsArrayElement = (colorsElement instanceof JsonArray) ? colorsElement : null;
            if (colorsArrayElement != null) {
                colorsArray = colorsArrayElement.getAsJsonArray();
            }
        }
        if (colorsArray == null) {
            return null;
        }

        ArrayList colors = new ArrayList();
        Iterator it = colorsArray.iterator();
        while (it.hasNext()) {
            Integer color = parseColor((JsonElement) it.next());
            if (color != null) {
                colors.add(color);
            }
        }
        if (colors.size() < 2) {
            return null;
        }

        // angle wins over angleDeg, and 90 is used when neither is readable as a number.
        Float angle = getFloat(gradient, "angle");
        if (angle == null) {
            angle = getFloat(gradient, "angleDeg");
        }
        float angleDeg = angle != null ? angle.floatValue() : 90.0f;

        Object stops = null;
        JsonElement stopsJe = gradient.get("stops");
        if (stopsJe != null) {
            JsonElement stopsArrayElement = (stopsJe instanceof JsonArray) ? stopsJe : null;
            if (stopsArrayElement != null) {
                JsonArray stopsArray = stopsArrayElement.getAsJsonArray();
                ArrayList stopsValues = new ArrayList();
                Iterator stopIt = stopsArray.iterator();
                while (stopIt.hasNext()) {
                    Object stopResult;
                    try {
                        stopResult = ((JsonElement) stopIt.next()).getAsFloat();
                    } catch (Throwable exc) {
                        stopResult = kotlin.ResultKt.createFailure(exc);
                    }
                    Object stop = KotlinHelpers.exceptionOrNull(stopResult) != null ? null : stopResult;
                    if (stop != null) {
                        stopsValues.add((Float) stop);
                    }
                }
                // Stops are kept only when, after unreadable entries are dropped, there is exactly
                // one per kept color. With colors ["#FFFFFF", "bad", "#000000"] only two colors
                // survive, so stops [0, 1] are kept but [0, 0.5, 1] become null.
                stops = stopsValues.size() == colors.size() ? stopsValues : null;
            }
        }

        Boolean bevel = getBoolean(gradient, "bevel");
        boolean bevelEnabled = bevel != null ? bevel.booleanValue() : false;

        return new GradientSpec(colors, angleDeg, (ArrayList) stops, bevelEnabled);
    }

    /**
     * Rejects ids that are blank or contain a forward slash, a backslash or two consecutive dots,
     * because the id is used as a directory name under themes/assets.
     */
    public static boolean isSafeThemeId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");

        return !StringsKt.isBlank((CharSequence) id) && !StringsKt.contains(id, '/', false) && !StringsKt.contains(id, '\\', false) && !StringsKt.contains((CharSequence) id, (CharSequence) "..", false);
    }

    public static final String queueDownload(File assetDir, ArrayList downloads, String url, String baseName) {
        String trimmed = url != null ? StringsKt.trim(url).toString() : null;
        String urlTrim = trimmed == null || trimmed.length() == 0 ? null : trimmed;
        if (urlTrim == null) {
            return null;
        }
        if (!StringsKt.startsWith(urlTrim, "http://", false) && !StringsKt.startsWith(urlTrim, "https://", false)) {
            return null;
        }

        File file = new File(assetDir, baseName + "." + safeImageExtension(urlTrim));
        downloads.add(new DownloadTask(urlTrim, file));
        return file.getAbsolutePath();
    }

    /**
     * Returns the member only when it is a JSON object; a missing key, JSON null, an array or a
     * primitive all give null.
     */
    public static JsonObject getObject(JsonObject obj, String key) {
        JsonElement element = obj.get(key);
        JsonElement found = null;
        if (element != null) {
            JsonElement objectElement = (element instanceof JsonObject) ? element : null;
            if (objectElement != null) {
                found = objectElement;
            }
        }
        if (found != null) {
            return found.getAsJsonObject();
        }
        return null;
    }

    /**
     * Accepts JSON numbers as raw ARGB ints and strings as hex colors. Anything else, or anything
     * unparseable, gives null.
     */
    public static Integer parseColor(JsonElement element) {
        JsonPrimitive primitive = null;
        if (element != null) {
            JsonElement primitiveElement = (element instanceof JsonPrimitive) ? element : null;
            if (primitiveElement != null) {
                primitive = primitiveElement.getAsJsonPrimitive();
            }
        }
        if (primitive == null) {
            return null;
        }

        boolean isNumber = primitive.isNumber();

        if (isNumber) {
            Object numberResult;
            try {
                if (primitive.isNumber()) {
                    // The number goes through long and keeps only the low 32 bits, so an ARGB
                    // value written as an unsigned decimal still fits: 4278190335 becomes the int
                    // for 0xFF0000FF.
                    numberResult = (int) primitive.getAsNumber().longValue();
                } else {
                    numberResult = (int) java.lang.Long.parseLong(primitive.getAsString());
                }
            } catch (Throwable exc) {
                numberResult = kotlin.ResultKt.createFailure(exc);
            }
            Object number = (KotlinHelpers.exceptionOrNull(numberResult) != null) ? null : numberResult;
            if (number != null) {
                return (Integer) number;
            }
            return null;
        }

        Object textResult;
        try {
            textResult = primitive.getAsString();
        } catch (Throwable exc2) {
            textResult = kotlin.ResultKt.createFailure(exc2);
        }
        String colorText = (String) ((KotlinHelpers.exceptionOrNull(textResult) != null) ? null : textResult);
        if (colorText == null) return null;

        String trimmed = StringsKt.trim(colorText).toString();
        if (trimmed.length() == 0) {
            return null;
        }

        // A missing # is added, so 1E88E5 and #1E88E5 parse alike. Color names such as red become
        // #red and are rejected, and the exception Color.parseColor throws for invalid text is
        // mapped to null.
        String hex = StringsKt.startsWith(trimmed, "#", false) ? trimmed : "#" + trimmed;
        Object parseResult;
        try {
            parseResult = Color.parseColor(hex);
        } catch (Throwable exc3) {
            parseResult = kotlin.ResultKt.createFailure(exc3);
        }
        Object parsed = (KotlinHelpers.exceptionOrNull(parseResult) != null) ? null : parseResult;
        return parsed != null ? (Integer) parsed : null;
    }

    /**
     * Returns the member's string form, or null when it is missing, JSON null or cannot be read as
     * a string. Numbers and booleans come back as text, so "id": 5 reads as "5".
     */
    public static String getString(JsonObject obj, String key) {
        JsonElement element = obj.get(key);
        String value = null;
        if (element != null) {
            JsonElement nonNull = (element instanceof JsonNull) ? null : element;
            if (nonNull != null) {
                Object result;
                try {
                    result = nonNull.getAsString();
                } catch (Throwable exc) {
                    result = kotlin.ResultKt.createFailure(exc);
                }
                Object text = KotlinHelpers.exceptionOrNull(result) != null ? null : result;
                if (text != null) {
                    value = (String) text;
                }
            }
        }
        return value != null ? value : null;
    }

    /**
     * A missing key or JSON null gives null. Strings are read with Boolean.parseBoolean, so "yes"
     * gives false rather than null.
     */
    public static Boolean getBoolean(JsonObject obj, String key) {
        JsonElement element = obj.get(key);
        Boolean value = null;
        if (element != null) {
            JsonElement nonNull = (element instanceof JsonNull) ? null : element;
            if (nonNull != null) {
                Object result;
                try {
                    result = nonNull.getAsBoolean();
                } catch (Throwable exc) {
                    result = kotlin.ResultKt.createFailure(exc);
                }
                if (KotlinHelpers.exceptionOrNull(result) == null) {
                    value = (Boolean) result;
                }
            }
        }
        return value != null ? Boolean.valueOf(value.booleanValue()) : null;
    }

    /**
     * Numbers and numeric strings both parse, so 8 and "8" give 8.0. Missing, null or non-numeric
     * values give null, which lets callers apply their own defaults.
     */
    public static Float getFloat(JsonObject obj, String key) {
        JsonElement element = obj.get(key);
        Float value = null;
        if (element != null) {
            JsonElement nonNull = (element instanceof JsonNull) ? null : element;
            if (nonNull != null) {
                Object result;
                try {
                    result = nonNull.getAsFloat();
                } catch (Throwable exc) {
                    result = kotlin.ResultKt.createFailure(exc);
                }
                if (KotlinHelpers.exceptionOrNull(result) == null) {
                    value = (Float) result;
                }
            }
        }
        return value != null ? Float.valueOf(value.floatValue()) : null;
    }
}
