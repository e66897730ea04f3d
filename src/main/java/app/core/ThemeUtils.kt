package app.core

import android.graphics.Color

/** Builds themes and shades their colours; ThemeRegistry's built-in themes and KeyboardView's default theme use it. */
object ThemeUtils {
    /** Moves each channel toward black by [factor] (0..1). */
    @JvmStatic
    fun darken(color: Int, factor: Float): Int {
        // Example: factor 0.25 gives scale 0.75, so red 200 becomes 150. Alpha is kept, and
        // toInt truncates toward zero.
        val scale = 1.0f - factor.coerceIn(0.0f, 1.0f)
        // Example: factor 1 gives black with the same alpha, and factor 0 gives the colour back.
        return Color.argb(
            Color.alpha(color),
            (Color.red(color) * scale).toInt(),
            (Color.green(color) * scale).toInt(),
            (Color.blue(color) * scale).toInt()
        )
    }

    /** Moves each channel toward white by [factor] (0..1). */
    @JvmStatic
    fun lighten(color: Int, factor: Float): Int {
        // Clamped as in darken: a factor below 0 keeps the colour, and one above 1 gives white.
        // Alpha is kept.
        val amount = factor.coerceIn(0.0f, 1.0f)
        // Example: factor 0.5 on red 100 gives 155 * 0.5 + 100 = 177.5, truncated to 177.
        // Clamping the factor keeps each channel within 0..255.
        val red = ((255 - Color.red(color)) * amount + Color.red(color).toFloat()).toInt()
        val green = ((255 - Color.green(color)) * amount + Color.green(color).toFloat()).toInt()
        val blue = ((255 - Color.blue(color)) * amount + Color.blue(color).toFloat()).toInt()
        return Color.argb(Color.alpha(color), red, green, blue)
    }

    /** A theme with flat normal and special key styles; [description] is stored as the theme's fontAsset. */
    @JvmStatic
    fun createTheme(
        id: String,
        name: String,
        custom: Boolean = false,
        dark: Boolean = false,
        backgroundColor: Int,
        keyColor: Int,
        keyPressedColor: Int,
        specialKeyColor: Int,
        specialKeyPressedColor: Int,
        accentColor: Int,
        keyTextColor: Int,
        hintColor: Int,
        specialKeyTextColor: Int,
        cornerRadius: Float = 8.0f,
        borderColor: Int? = null,
        shadow: Boolean = true,
        description: String? = null,
    ): KeyboardTheme {
        // only custom themes get a storage key
        val themeKey = if (custom) "theme_" + id else null
        // The background has no gradient and no image.
        val background = Background(ColorFill(backgroundColor, null))
        // Normal and special keys share hintColor, and each passes its own text color into two
        // slots.
        val styles = mapOf(
            KeyKind.NORMAL to KeyStyle(
                ColorFill(keyColor, null), ColorFill(keyPressedColor, null),
                keyTextColor, keyTextColor, hintColor, null, null
            ),
            KeyKind.SPECIAL to KeyStyle(
                ColorFill(specialKeyColor, null), ColorFill(specialKeyPressedColor, null),
                specialKeyTextColor, specialKeyTextColor, hintColor, null, null
            ),
        )
        // With a null borderColor, the shape has no border.
        val border = borderColor?.let { KeyBorder(it, 1.0f) }
        // The shadow has KeyShadow's default offset and colour and is only switched on or off
        // here. Keys get no 3D depth.
        val shape = KeyShape(cornerRadius, border, KeyShadow(shadow), null)
        // Only NORMAL and SPECIAL get styles here. The other key kinds get none.
        return KeyboardTheme(id, name, custom, themeKey, dark, accentColor, background, styles, shape, description, null)
    }
}

/** Gives ThemeRegistry.defaultTheme its value: the Lavender theme. */
object ThemeKeys : () -> KeyboardTheme {
    /**
     * Read on each call, so this returns whatever lavenderTheme holds at that moment.
     */
    override fun invoke(): KeyboardTheme = ThemeRegistry.lavenderTheme
}
