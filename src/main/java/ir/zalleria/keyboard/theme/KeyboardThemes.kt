package ir.zalleria.keyboard.theme

import app.core.KeyboardTheme
import app.core.ThemeRegistry

/** The built-in themes, in ThemeRegistry's order, for the main screen's theme choice. */
object KeyboardThemes {
    /**
     * The cast does not check each element; an element of another type fails only when it is read.
     * Each read returns the registry's list itself.
     */
    @Suppress("UNCHECKED_CAST")
    val all: List<KeyboardTheme>
        get() = ThemeRegistry.themes as List<KeyboardTheme>
}
