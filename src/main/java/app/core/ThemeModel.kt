package app.core

/**
 * The parts a [KeyboardTheme] is made of: fills, gradients, the background, the per-class key
 * styles and the key shape effects. Built by ThemeRegistry and ThemeUtils.createTheme for the
 * built-in themes and by ThemeLoader from theme JSON; drawn by KeyboardView and the panels.
 */

/** The visual class of a key; each class can have its own [KeyStyle] in a theme. */
enum class KeyKind { NORMAL, SPECIAL, SHIFT, DELETE, ENTER, SPACE }

/** A linear gradient: two or more colours, the angle in degrees, optional stops (one per colour), and a bevel edge. */
data class GradientSpec(
    @JvmField val colors: List<Int>,
    @JvmField val angle: Float,
    @JvmField val stops: List<Float>?,
    @JvmField val bevel: Boolean,
)

/** A flat colour, drawn as [gradient] when there is one. */
data class ColorFill(@JvmField val color: Int, @JvmField val gradient: GradientSpec?)

/** The keyboard background: its fill and the local path of a background image, if any. */
data class Background @JvmOverloads constructor(@JvmField val fill: ColorFill, @JvmField val imagePath: String? = null)

/** How the keys of one [KeyKind] look: fills, label, icon and hint colours, and local image paths. */
data class KeyStyle(
    @JvmField val fill: ColorFill,
    @JvmField val pressedFill: ColorFill,
    @JvmField val labelColor: Int,
    @JvmField val iconColor: Int,
    @JvmField val hintColor: Int,
    @JvmField val backgroundImage: String?,
    @JvmField val pressedBackgroundImage: String?,
)

/** A key outline, [width] in dp. */
data class KeyBorder(@JvmField val color: Int, @JvmField val width: Float)

/** A key shadow drawn [offset] dp below the key. */
data class KeyShadow(@JvmField val offset: Float, @JvmField val color: Int, @JvmField val enabled: Boolean) {
    /**
     * The default shadow is 1.5 dp down, in black at alpha 0x26 (38 of 255, about 15%).
     */
    constructor(enabled: Boolean) : this(1.5f, 0x26000000, enabled)
}

/** A 3D key edge [size] dp high; a null [color] means the fill darkened. */
data class KeyDepth(@JvmField val size: Float, @JvmField val color: Int?)

/** The shape effects shared by all keys of a theme; [cornerRadius] in dp. */
data class KeyShape(
    @JvmField val cornerRadius: Float,
    @JvmField val border: KeyBorder?,
    @JvmField val shadow: KeyShadow,
    @JvmField val depth: KeyDepth?,
)

/** A parsed theme file: the theme and the images still to download for it. */
class ThemeEntry(@JvmField val theme: KeyboardTheme, @JvmField val downloads: List<DownloadTask>)
