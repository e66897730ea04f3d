/*
 * Draws a soft keyboard in a custom View and turns raw touches into key actions. A KeyboardLayout
 * given to setLayout is measured in onMeasure and cut into KeyBounds rectangles in onLayout.
 * onDraw paints the background and then each rectangle, using per-kind KeyPaints that updatePaints
 * derives from the current theme and settings. onTouchEvent sends events to onPointerDown,
 * onPointerUp and an inline move handler. These track each finger in a PointerState, post
 * long-press and repeat runnables on a main-thread Handler, and hand a KeyDef and KeyAction to the
 * listener through dispatchAction. setTheme and setSettings rebuild all derived state and request
 * their own layout and redraw; setTheme also swaps decoded images and recycles the old ones.
 */
package ir.zalleria.keyboard.view;

import app.core.CalculatorAction;
import app.core.ClipboardAction;
import kotlin.collections.CollectionsKt;
import app.core.ColorFill;
import app.core.ThemeUtils;
import app.core.CopyAction;
import app.core.MoveCursorAction;
import app.core.DateConverterAction;
import app.core.EmojiAction;
import app.core.FontRegistry;
import app.core.GradientSpec;
import app.core.KeyAction;
import kotlin.jvm.functions.Function2;
import app.core.KeyBorder;
import app.core.KeyBounds;
import app.core.KeyDef;
import app.core.KeyDepth;
import kotlin.jvm.functions.Function1;
import app.core.KeyKind;
import app.core.KeyPaints;
import app.core.KeyPreviewPopup;
import app.core.KeyRepeatRunnable;
import app.core.KeyRow;
import app.core.KeyShadow;
import app.core.KeyShape;
import app.core.KeyStyle;
import app.core.KeyType;
import app.core.KeyboardLayout;
import app.core.KeyboardSettings;
import app.core.KeyboardTheme;
import app.core.Language;
import app.core.KeyboardPage;
import app.core.LongPressPopup;
import app.core.LongPressRunnable;
import app.core.NoAction;
import app.core.PasteAction;
import app.core.PointerState;
import app.core.LabelView;
import kotlin.Result;
import app.core.SavedTextsAction;
import app.core.SelectAllAction;
import app.core.PageAction;
import app.core.SpaceAction;
import app.core.SymbolsAction;
import app.core.TextAction;
import app.core.TranslateAction;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class KeyboardView extends View {
    /**
     * Indexed by an ASCII digit's value minus '0', so entry 7 replaces '7'; localizeDigits picks
     * this table for every layout language other than Language.AR.
     */
    public static final char[] PERSIAN_DIGITS = {'\u06f0', '\u06f1', '\u06f2', '\u06f3', '\u06f4', '\u06f5', '\u06f6',
            '\u06f7', '\u06f8', '\u06f9'};
    /**
     * Chosen by localizeDigits only when the layout language is Language.AR.
     */
    public static final char[] ARABIC_DIGITS = {'\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666',
            '\u0667', '\u0668', '\u0669'};
    /**
     * Spacer key handed to the listener whenever an action has no source key, such as a swipe or
     * an alternatives-popup choice, so the listener never receives a null KeyDef.
     */
    public static final KeyDef BODY_KEY = new KeyDef("__body__", KeyType.SPACER, null, null, null, null, null, null,
            0.0F, false, null, null, null, 8188);
    /**
     * Height in pixels of the solid slab drawn under each unpressed key. Zero turns off both the
     * slab and the press offset, and makes onDraw fall back to the drop shadow.
     */
    public float depthPx;
    /**
     * Slab color from the theme, or null to have onDraw darken each key's fill color by 0.3
     * instead.
     */
    public Integer depthColor;
    /**
     * Decoded theme background image, drawn center-cropped over the background fill; replaced, and
     * the old one possibly recycled, in setTheme.
     */
    public Bitmap backgroundBitmap;
    /**
     * Theme background gradient, kept only when it has at least two colors.
     */
    public GradientSpec backgroundGradient;
    /**
     * Full-view background shader, rebuilt in onDraw when it is null or when the view size differs
     * from shaderWidth and shaderHeight.
     */
    public LinearGradient backgroundShader;
    public int shaderWidth;
    public int shaderHeight;
    /**
     * Together with lastTapTime, remembers the last single tap, so a second tap on the same key
     * inside the double-tap window sends doubleTapText.
     */
    public String lastTappedKeyId;
    public long lastTapTime;
    /**
     * Uptime of the last accepted key press, read by the adjacent-key suppression in
     * onPointerDown.
     */
    public long lastDownTime;
    /**
     * Receives every dispatched action as a (KeyDef, KeyAction) pair; while it is null, actions
     * are dropped without error.
     */
    public Function2 listener;
    /**
     * Called with the KeyDef on each accepted key press, before the preview and timers start.
     */
    public Function1 feedbackListener;
    /**
     * Any non-zero value uppercases single-character CHAR labels and the text they type.
     */
    public int shiftState;
    /**
     * Layout being shown; while it is null the view measures to 220 dp tall and lays out no keys.
     */
    public KeyboardLayout layout;
    /**
     * Font resolved from settings or theme. It may be null, in which case the label paints use the
     * default face.
     */
    public Typeface typeface;
    /**
     * Set by updatePaints when the theme border has a positive width.
     */
    public boolean drawBorder;
    /**
     * Light default theme with fixed colors, used until setTheme is called. Its values reach the
     * paints through the updatePaints call in the constructor.
     */
    public KeyboardTheme theme = ThemeUtils.createTheme("ios_light",
            "\u067e\u06cc\u0634\u200c\u0641\u0631\u0636", false, false,
            Color.parseColor("#D1D4DB"), -1, Color.parseColor("#B7BCC6"), Color.parseColor("#ADB3BE"),
            Color.parseColor("#8E95A3"), Color.parseColor("#3478F6"), Color.parseColor("#101114"),
            Color.parseColor("#6B7280"), Color.parseColor("#101114"), 8.0F, null, true, null);
    /**
     * Default settings, used until setSettings replaces them.
     */
    public KeyboardSettings settings = new KeyboardSettings(null, null, 0L, null, -1);
    public final float density = getResources().getDisplayMetrics().density;
    /**
     * Laid-out key rectangles, rebuilt on every onLayout in row-then-column order. findKeyAt
     * returns the first match in this order, and onDraw paints in it.
     */
    public final ArrayList keys = new ArrayList<>();
    /**
     * Holds one KeyPaints per KeyKind, filled in the constructor, so paintsFor never finds a
     * missing entry.
     */
    public final EnumMap keyPaints;
    public final Paint borderPaint;
    public final Paint gradientPaint;
    public final Paint bevelPaint;
    public final Paint shadowPaint;
    public final Paint depthPaint;
    public final Paint smallLabelPaint;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;
    /**
     * Scratch rectangle reused for each key in onDraw, so drawing does not allocate a new one per
     * key.
     */
    public final RectF keyRect;
    /**
     * Corner radius in pixels; updatePaints overwrites it from the theme shape.
     */
    public float cornerRadius;
    public boolean drawShadow;
    public float shadowOffset;
    /**
     * Per-key gradient and bevel shaders keyed by gradientCacheKey. updatePaints clears it on
     * every run because the gradients may have changed.
     */
    public final HashMap shaderCache;
    /**
     * Reused to move a cached shader to the key's position just before drawing.
     */
    public final Matrix shaderMatrix;
    public final RectF destRect;
    public final Rect srcRect;
    /**
     * Popup of alternative characters opened by a long press. Move events drive its selection, and
     * it is read on pointer up.
     */
    public final LongPressPopup alternativesPopup;
    public final KeyPreviewPopup keyPreview;
    /**
     * Drawables by resource name, holding null for names that failed so they are not looked up
     * again; setTheme clears it.
     */
    public final HashMap drawableCache;
    /**
     * Live PointerState for each pointer id. A key is drawn pressed while some entry points at it.
     */
    public final SparseArray pointers;
    /**
     * Bound to the main looper, so long-press and repeat runnables run on the UI thread alongside
     * touch handling.
     */
    public final Handler handler;
    /**
     * Row and column of the last accepted press, or -1 when no pointer is down. lastRow >= 0 is
     * what turns on the adjacent-key check.
     */
    public int lastRow;
    public int lastColumn;
    /**
     * Taken from the system long-press timeout, so the delay follows the device setting.
     */
    public final long longPressTimeout;
    /**
     * Delay in milliseconds between pressing a repeatable key and the posting of its first repeat.
     */
    public final long repeatDelay;
    public final long repeatInterval;
    /**
     * Pending long-press runnables keyed by pointer id, so each finger's timer can be cancelled on
     * its own.
     */
    public final SparseArray longPressCallbacks;
    /**
     * Pending key-repeat runnables keyed by pointer id, cancelled per finger like the long-press
     * ones.
     */
    public final SparseArray repeatCallbacks;

    /**
     * Creates every paint before calling updatePaints, because updatePaints reads keyPaints,
     * smallLabelPaint and the other paints and would fail if any were still null.
     */
    public KeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        EnumMap paintsByKind = new EnumMap<>(KeyKind.class);
        // Each KeyKind gets its own paint set, so a theme can color each kind separately.
        for (KeyKind kind : KeyKind.values()) {
            paintsByKind.put(kind, new KeyPaints());
        }
        this.keyPaints = paintsByKind;
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint = borderPaint;
        this.gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint bevelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bevelPaint.setStyle(Paint.Style.STROKE);
        this.bevelPaint = bevelPaint;
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.depthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint smallLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallLabelPaint.setTextAlign(Paint.Align.CENTER);
        this.smallLabelPaint = smallLabelPaint;
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        this.bitmapPaint = bitmapPaint;
        this.keyRect = new RectF();
        // Starting values for radius, shadow and offset; updatePaints replaces them from the
        // default theme's shape later in this constructor.
        this.cornerRadius = this.density * 8.0F;
        this.drawShadow = true;
        this.shadowOffset = 1.5F * this.density;
        this.shaderCache = new HashMap<>();
        this.shaderMatrix = new Matrix();
        this.destRect = new RectF();
        this.srcRect = new Rect();
        this.alternativesPopup = new LongPressPopup(context);
        this.keyPreview = new KeyPreviewPopup(context);
        this.drawableCache = new HashMap<>();
        this.pointers = new SparseArray<>();
        this.handler = new Handler(Looper.getMainLooper());
        this.lastRow = -1;
        this.lastColumn = -1;
        this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
        this.repeatDelay = 400L;
        this.repeatInterval = 55L;
        setFocusable(false);
        setHapticFeedbackEnabled(false);
        setContentDescription(context.getString(ir.zalleria.keyboard.R.string.kbv_content_description));
        updatePaints();
        this.longPressCallbacks = new SparseArray<>();
        this.repeatCallbacks = new SparseArray<>();
    }

    /**
     * Builds a linear gradient across a width by height box, with spec.angle set so that 90 runs
     * top to bottom and 180 runs left to right. The gradient line passes through the box center.
     * Its half length is the half box projected onto the gradient direction, so the end colors
     * reach the corners. For angle 90 the radians are 0, giving sin 0, cos 1, a half length of
     * height/2, and endpoints (w/2, 0) and (w/2, h). CLAMP extends the end colors past both ends
     * of the line.
     */
    public static LinearGradient createGradient(GradientSpec spec, float width, float height) {
        double radians = Math.toRadians(spec.angle - 90.0F);
        float sin = (float) Math.sin(radians);
        float cos = (float) Math.cos(radians);
        float centerX = width / 2.0F;
        float centerY = height / 2.0F;
        float halfLength = (Math.abs(cos) * height + Math.abs(sin) * width) / 2.0F;
        float dx = sin * halfLength;
        float dy = cos * halfLength;
        // Colors and stops are copied into primitive arrays for LinearGradient. A null stops list
        // spreads the colors evenly; when stops are given, they must pair one-to-one with the
        // colors.
        int[] colors = CollectionsKt.toIntArray(spec.colors);
        Collection collection = spec.stops;
        float[] stops;
        if (collection != null) {
            stops = new float[collection.size()];
            Iterator it = collection.iterator();
            int i = 0;
            while (it.hasNext()) {
                stops[i] = ((Number) it.next()).floatValue();
                i++;
            }
        } else {
            stops = null;
        }
        return new LinearGradient(centerX - dx, centerY - dy, centerX + dx, centerY + dy, colors, stops,
                Shader.TileMode.CLAMP);
    }

    // Packs kind, pressed state, size and bevel flag into one cache key.
    public static long gradientCacheKey(KeyKind keyKind, boolean pressed, int width, int height, boolean bevel) {
        // The kind ordinal sits in the lowest bits, bit 3 holds the pressed flag and bit 4 the
        // bevel flag, with width shifted to bit 5 and height to bit 30. For example, ordinal 2,
        // pressed, width 100 and height 50 without bevel gives 2 | 8 | 3200 | 53687091200. Bevel
        // keys are built with width 0, so all keys of one kind, press state and height share a
        // single bevel shader.
        return (pressed ? 8L : 0L) | keyKind.ordinal() | (bevel ? 16L : 0L) | (long) width << 5
                | (long) height << 30;
    }

    /**
     * Decodes an image file at reduced size and stores the result in the caller's map, including
     * null for missing or undecodable files, so each path is read at most once per map. A null or
     * empty path returns null and leaves the map untouched. The sample size starts at 1 and
     * doubles while halving again would still cover both requested sides. A 4000 by 3000 image
     * requested at 1080 by 540 gets size 2, because 2000 by 1500 still covers it but 1000 is below
     * 1080.
     */
    public static final Bitmap loadBitmap(HashMap cache, int reqWidth, int reqHeight, String path) {
        Bitmap bitmap = null;
        if (path != null && path.length() != 0) {
            Bitmap cached = (Bitmap) cache.get(path);
            if (cached != null) {
                return cached;
            }
            File file = new File(path);
            // A missing file skips decoding, but null is still cached for the path.
            if (!file.exists()) {
                file = null;
            }
            if (file != null) {
                Object result;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // This first pass reads only the image dimensions and returns no pixels; the
                    // sample size is then chosen from those dimensions.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    int sampleSize = 1;
                    while (options.outWidth / (sampleSize * 2) >= reqWidth
                            && options.outHeight / (sampleSize * 2) >= reqHeight) {
                        sampleSize *= 2;
                    }
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = sampleSize;
                    result = BitmapFactory.decodeFile(path, options2);
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                // decodeFile may also return null when it cannot decode the file; that passes
                // through as a null bitmap.
                if (!(result instanceof Result.Failure)) {
                    bitmap = (Bitmap) result;
                }
            }
            cache.put(path, bitmap);
        }
        return bitmap;
    }

    /**
     * Copies the theme's per-kind colors and gradients, plus its shape, shadow, border and depth,
     * into the paints and fields that onDraw reads, and sizes all text from the settings. It must
     * run again whenever the theme, typeface or settings change; setTheme and setSettings do this,
     * and the constructor calls it so the default theme takes effect.
     */
    public final void updatePaints() {
        KeyboardTheme theme = this.theme;
        for (KeyKind kind : KeyKind.values()) {
            GradientSpec pressedGradient = null;
            KeyStyle style = theme.styleFor(kind);
            KeyPaints paints = paintsFor(kind);
            paints.fillPaint.setColor(style.fill.color);
            Paint pressedFillPaint = paints.pressedFillPaint;
            ColorFill pressedFill = style.pressedFill;
            pressedFillPaint.setColor(pressedFill.color);
            GradientSpec gradient = style.fill.gradient;
            // A gradient with fewer than two colors is dropped, so the key falls back to its solid
            // fill color; the pressed gradient below follows the same rule.
            if (gradient == null || gradient.colors.size() < 2) {
                gradient = null;
            }
            paints.gradient = gradient;
            GradientSpec pressedCandidate = pressedFill.gradient;
            if (pressedCandidate != null && pressedCandidate.colors.size() >= 2) {
                pressedGradient = pressedCandidate;
            }
            paints.pressedGradient = pressedGradient;
            paints.iconColor = style.iconColor;
            Paint labelPaint = paints.labelPaint;
            labelPaint.setColor(style.labelColor);
            // A null typeface resets the paint to the default face.
            labelPaint.setTypeface(this.typeface);
            Paint hintPaint = paints.hintPaint;
            hintPaint.setColor(style.hintColor);
            hintPaint.setTypeface(this.typeface);
        }
        Typeface typeface = this.typeface;
        // The normal style keeps space-bar text from inheriting a bold or italic face.
        Typeface labelTypeface = Typeface.create(typeface == null ? Typeface.DEFAULT : typeface, Typeface.NORMAL);
        Paint smallLabelPaint = this.smallLabelPaint;
        smallLabelPaint.setTypeface(labelTypeface);
        KeyShape shape = theme.shape;
        float density = this.density;
        // Theme shape sizes are in dp and are converted to pixels with the display density.
        this.cornerRadius = shape.cornerRadius * density;
        KeyShadow shadow = shape.shadow;
        this.drawShadow = shadow.enabled;
        this.shadowPaint.setColor(shadow.color);
        this.shadowOffset = shadow.offset * density;
        KeyBorder border = shape.border;
        // A border width of zero or less turns the border off entirely; borderPaint keeps its old
        // values but is not drawn.
        if (border == null || !(border.width > 0.0F)) {
            border = null;
        }
        this.drawBorder = border != null;
        if (border != null) {
            Paint borderPaint = this.borderPaint;
            borderPaint.setColor(border.color);
            borderPaint.setStrokeWidth(border.width * density);
        }
        KeyDepth depth = shape.depth;
        // A depth of zero or less disables the slab, and depthColor becomes null with it.
        if (depth == null || !(depth.size > 0.0F)) {
            depth = null;
        }
        this.depthPx = depth != null ? depth.size * density : 0.0F;
        this.depthColor = depth != null ? depth.color : null;
        GradientSpec background = theme.background.fill.gradient;
        this.backgroundGradient = background == null || background.colors.size() < 2 ? null : background;
        // Clearing the background shader and the key shader cache forces onDraw to rebuild them
        // from the new gradients.
        this.backgroundShader = null;
        this.shaderCache.clear();
        // Base text size is 22.5 dp times the font scale. NORMAL and SPACE labels use it directly,
        // other kinds 0.8 of it, hints half of it, and the space-action label 0.68 of it. At
        // density 3 and scale 1 these are 67.5, 54, 33.75 and 45.9 pixels.
        float textSize = this.settings.getFontScale() * (22.5F * density);
        for (KeyKind kind : KeyKind.values()) {
            KeyPaints paints = paintsFor(kind);
            paints.labelPaint.setTextSize(kind != KeyKind.NORMAL && kind != KeyKind.SPACE ? 0.8F * textSize : textSize);
            paints.hintPaint.setTextSize(0.5F * textSize);
        }
        smallLabelPaint.setTextSize(textSize * 0.68F);
    }

    /**
     * Returns the pixel height of a row with weight 1: 58 dp times the key-height scale. In
     * landscape it is further limited so that all rows fit in 52 percent of the screen height
     * after the bottom offset, with the fitted value floored at 28 dp. At density 2 and scale 1,
     * with a screen height of 720, no offset and row weights summing to 4, the fitted value is
     * 374.4 / 4 = 93.6, which is used over 116.
     */
    public final float rowHeight() {
        float density = this.density;
        float height = this.settings.getKeyHeightScale() * (58.0F * density);
        // Portrait returns the scaled height unchanged.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return height;
        }
        KeyboardLayout layout = this.layout;
        Iterable rows;
        float totalWeight;
        if (layout != null && (rows = layout.rows) != null) {
            double sum = 0.0;
            for (KeyRow row : (Iterable<KeyRow>) rows) {
                sum += (double) row.heightWeight;
            }
            totalWeight = (float) sum;
        } else {
            // Without a layout the weight sum is taken to be four rows.
            totalWeight = 4.0F;
        }
        // Weight sums below 1, including an empty row list, are raised to 1 so the division never
        // uses zero or a tiny divisor.
        float weight = totalWeight < 1.0F ? 1.0F : totalWeight;
        float fitted = (getResources().getDisplayMetrics().heightPixels * 0.52F
                - this.settings.getKeyboardBottomOffsetDp() * density) / weight;
        float minHeight = 28.0F * density;
        // The 28 dp floor applies only to the fitted value; the result never exceeds the
        // unconstrained scaled height.
        return Math.min(height, fitted < minHeight ? minHeight : fitted);
    }

    /**
     * Removes the pending long-press and key-repeat runnables of one pointer from the handler and
     * forgets both. When nothing is pending, everything is left unchanged.
     */
    public final void cancelCallbacks(int pointerId) {
        SparseArray longPressCallbacks = this.longPressCallbacks;
        Runnable longPress = (Runnable) longPressCallbacks.get(pointerId);
        Handler handler = this.handler;
        if (longPress != null) {
            handler.removeCallbacks(longPress);
        }
        longPressCallbacks.remove(pointerId);
        SparseArray repeatCallbacks = this.repeatCallbacks;
        Runnable repeat = (Runnable) repeatCallbacks.get(pointerId);
        if (repeat != null) {
            handler.removeCallbacks(repeat);
        }
        repeatCallbacks.remove(pointerId);
    }

    /**
     * Text shown on a key. While shiftState is non-zero, a single-character CHAR label is
     * uppercased with the root locale, and digits are localized when useLocalDigits allows it.
     * Longer labels keep their case. The key preview also calls this, so the preview and the key
     * face show the same text.
     */
    public final String displayLabel(KeyDef keyDef) {
        String label = keyDef.primaryLabel;
        if (keyDef.keyType == KeyType.CHAR && this.shiftState != 0 && label.length() == 1) {
            String upperCase = label.toUpperCase(Locale.ROOT);
            if (!Intrinsics.areEqual(upperCase, label)) {
                label = upperCase;
            }
        }
        return useLocalDigits() ? localizeDigits(label) : label;
    }

    /**
     * Draws the display label centered on the key. For CHAR keys, when secondary characters are
     * enabled, it also draws the secondary label near the top-right corner. The baseline is the
     * vertical center minus half of ascent plus descent: with ascent -40 and descent 10 it sits 15
     * pixels below the center, which centers the glyph box. An empty label draws nothing, not even
     * the hint.
     */
    public final void drawLabel(Canvas canvas, KeyBounds bounds, KeyKind kind) {
        KeyDef keyDef = bounds.key;
        String label = displayLabel(keyDef);
        if (label.length() == 0) {
            return;
        }
        KeyPaints paints = paintsFor(kind);
        boolean isSpace = keyDef.action instanceof SpaceAction;
        Paint hintPaint = paints.hintPaint;
        Paint textPaint;
        // Space-action keys use the smaller shared label paint. That paint is recolored with this
        // kind's hint color on every draw, because all kinds share it.
        if (isSpace) {
            textPaint = this.smallLabelPaint;
            textPaint.setColor(hintPaint.getColor());
        } else {
            textPaint = paints.labelPaint;
        }
        float left = bounds.left;
        float right = bounds.right;
        float bottom = bounds.bottom;
        float top = bounds.top;
        float descent = textPaint.descent();
        canvas.drawText(label, (left + right) / 2.0F, (bottom + top) / 2.0F - (textPaint.ascent() + descent) / 2.0F,
                textPaint);
        if (this.settings.isShowSecondaryChars()) {
            String hint = keyDef.secondaryLabel;
            if (hint != null && hint.length() != 0) {
                if (keyDef.keyType == KeyType.CHAR) {
                    float density = this.density;
                    canvas.drawText(hint, right - 9.0F * density, 4.0F * density + top - hintPaint.ascent(), hintPaint);
                }
            }
        }
    }

    public final Function1 getFeedbackListener() {
        return this.feedbackListener;
    }

    public final Function2 getListener() {
        return this.listener;
    }

    /**
     * Taps, double taps, popup choices, cursor drags and swipes in this view all pass through
     * here. NoAction is filtered out, and a null key becomes BODY_KEY.
     */
    public final void dispatchAction(KeyDef keyDef, KeyAction keyAction) {
        if (keyAction instanceof NoAction) {
            return;
        }
        Function2 listener = this.listener;
        if (listener != null) {
            listener.invoke(keyDef == null ? BODY_KEY : keyDef, keyAction);
        }
    }

    /**
     * Resolves a touch to a key in two passes. The touch is first moved up by 2.5 dp and tested
     * with each key's contains. If no key contains it, the key with the smallest squared distance
     * wins, measured horizontally to the slot edges hitLeft and hitRight and vertically to the
     * key's top and bottom. A nearest key more than 8 dp away gives null. At density 2, a touch 10
     * px beyond a slot edge and level with the key has distance 100, within the limit of 256.
     */
    public final KeyBounds findKeyAt(float x, float y) {
        float density = this.density;
        float adjustedY = y - 2.5F * density;
        ArrayList keys = this.keys;
        for (KeyBounds bounds : (ArrayList<KeyBounds>) keys) {
            if (bounds.contains(x, adjustedY)) {
                return bounds;
            }
        }
        float bestDistance = Float.MAX_VALUE;
        KeyBounds nearest = null;
        for (KeyBounds bounds : (ArrayList<KeyBounds>) keys) {
            float dx = x < bounds.hitLeft ? bounds.hitLeft - x : x > bounds.hitRight ? x - bounds.hitRight : 0.0F;
            float dy = adjustedY < bounds.top ? bounds.top - adjustedY
                    : adjustedY > bounds.bottom ? adjustedY - bounds.bottom : 0.0F;
            // Precise touch ignores keys that lie diagonally from the touch point.
            if (this.settings.isPreciseTyping() && dx > 0.0F && dy > 0.0F) {
                continue;
            }
            float distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                nearest = bounds;
                bestDistance = distance;
            }
        }
        float maxDistance = 8.0F * density;
        return bestDistance <= maxDistance * maxDistance ? nearest : null;
    }

    /**
     * When the last pointer is removed, the remembered row and column are reset, so the next first
     * touch is never suppressed as an adjacent key.
     */
    public final void removePointer(int pointerId) {
        SparseArray pointers = this.pointers;
        pointers.remove(pointerId);
        if (pointers.size() == 0) {
            this.lastRow = -1;
            this.lastColumn = -1;
        }
    }

    /**
     * Starts tracking a new pointer. It finds the key and records a PointerState even when the
     * touch hits no key, so a swipe can still be read on release. For a key, it then fires
     * feedback, shows the preview and schedules long press and repeat. A redraw is requested so
     * the key appears pressed.
     */
    public final void onPointerDown(MotionEvent motionEvent, int index) {
        int pointerId = motionEvent.getPointerId(index);
        float x = motionEvent.getX(index);
        float y = motionEvent.getY(index);
        long uptimeMillis = SystemClock.uptimeMillis();
        KeyBounds bounds = findKeyAt(x, y);
        // Ignore a second touch on the same or a neighbouring key that follows too quickly.
        if ((this.settings.isAdjacentKeyDelay() || this.settings.isPreciseTyping()) && bounds != null && this.lastRow >= 0
                && uptimeMillis - this.lastDownTime < (this.settings.isPreciseTyping() ? 55 : 40)) {
            int row = this.lastRow;
            int column = this.lastColumn;
            // Suppression needs the same row and a column at most one away: after a press at row
            // 1, column 4, a touch at row 1, column 5 within 40 ms is dropped. A dropped touch is
            // never stored, so its later up event finds no state and is ignored as well.
            if (bounds.row == row && Math.abs(bounds.column - column) <= 1) {
                return;
            }
        }
        // The touch point is stored as both the starting position and the current position; move
        // events update only the current one.
        PointerState state = new PointerState(bounds, x, y, x, y);
        this.pointers.put(pointerId, state);
        if (bounds != null) {
            this.lastRow = bounds.row;
            this.lastColumn = bounds.column;
            this.lastDownTime = uptimeMillis;
            Function1 feedbackListener = this.feedbackListener;
            KeyDef keyDef = bounds.key;
            if (feedbackListener != null) {
                feedbackListener.invoke(keyDef);
            }
            showKeyPreview(pointerId, bounds);
            scheduleLongPress(pointerId, bounds);
            // A repeatable key gets its first repeat after repeatDelay. The runnable is kept per
            // pointer so that release, cancel or a key change can remove it.
            if (keyDef.repeatable) {
                KeyRepeatRunnable repeatRunnable = new KeyRepeatRunnable(this, pointerId, bounds, keyDef);
                this.repeatCallbacks.put(pointerId, repeatRunnable);
                this.handler.postDelayed(repeatRunnable, this.repeatDelay);
            }
        }
        invalidate();
    }

    /**
     * Ends one pointer and decides what it produced. Pending timers are cancelled first, so a long
     * press or repeat cannot fire after release. A finger that opened the alternatives popup
     * commits the highlighted choice as text. A finger that long-pressed or repeated produces
     * nothing more. Otherwise a swipe is tried before the key's own action.
     */
    public final void onPointerUp(MotionEvent motionEvent, int index) {
        int pointerId = motionEvent.getPointerId(index);
        PointerState state = (PointerState) this.pointers.get(pointerId);
        if (state == null) {
            return;
        }
        cancelCallbacks(pointerId);
        KeyPreviewPopup keyPreview = this.keyPreview;
        // The preview belongs to one pointer at a time, so lifting a different finger leaves it
        // showing.
        if (pointerId == keyPreview.pointerId) {
            keyPreview.dismiss();
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (state.showingAlternatives) {
            LongPressPopup popup = this.alternativesPopup;
            List options = popup.options;
            // getOrNull gives null for an out-of-range selectedIndex, and then nothing is typed.
            String selected = (String) CollectionsKt.getOrNull(options, popup.selectedIndex);
            popup.dismiss();
            if (selected != null) {
                KeyBounds bounds = state.key;
                dispatchAction(bounds != null ? bounds.key : null, new TextAction(selected));
            }
        } else if (!state.longPressed && !state.repeated) {
            KeyBounds bounds = state.key;
            // A touch that began outside every key can only act as a swipe; it never types.
            if (bounds == null) {
                handleSwipe(state);
                removePointer(pointerId);
                return;
            }
            // A space-bar cursor drag or a recognised swipe uses up the release; lastTapTime is
            // then left unchanged.
            if (!state.cursorSwiping && !handleSwipe(state)) {
                boolean doubleTapEnabled = this.settings.isDoubleTapKeys();
                KeyDef keyDef = bounds.key;
                // A double tap needs the setting turned on, a doubleTapText on the key, the same
                // key id as the previous tap, and at most getDoubleTapWindowMs since that tap.
                if (doubleTapEnabled && keyDef.doubleTapText != null
                        && Intrinsics.areEqual(this.lastTappedKeyId, keyDef.keyId)
                        && uptimeMillis - this.lastTapTime <= this.settings.getDoubleTapWindowMs()) {
                    String doubleTapText = keyDef.doubleTapText;
                    Intrinsics.checkNotNull(doubleTapText);
                    dispatchAction(keyDef, new TextAction(doubleTapText));
                    // The key id is cleared, and lastTapTime becomes 0 through uptimeMillis, so a
                    // third quick tap starts a new single tap instead of another double tap.
                    this.lastTappedKeyId = null;
                    uptimeMillis = 0L;
                } else {
                    KeyAction keyAction = keyDef.action;
                    if (keyAction instanceof TextAction) {
                        // Only CHAR text is shifted and digit-localized when it is sent, matching
                        // displayLabel so the typed text equals the label; other text actions pass
                        // through unchanged.
                        if (keyDef.keyType == KeyType.CHAR) {
                            String text = ((TextAction) keyAction).text;
                            if (this.shiftState != 0 && text.length() == 1) {
                                String upperCase = text.toUpperCase(Locale.ROOT);
                                if (!Intrinsics.areEqual(upperCase, text)) {
                                    text = upperCase;
                                }
                            }
                            String output = useLocalDigits() ? localizeDigits(text) : text;
                            dispatchAction(keyDef, new TextAction(output));
                        } else {
                            dispatchAction(keyDef, keyAction);
                        }
                    } else {
                        dispatchAction(keyDef, keyAction);
                    }
                    // Only a single tap records the key id, which is what lets a double tap follow
                    // it.
                    this.lastTappedKeyId = keyDef.keyId;
                }
                this.lastTapTime = uptimeMillis;
            }
        }
        removePointer(pointerId);
        invalidate();
    }

    /**
     * The constructor fills keyPaints for every KeyKind, so this null check passes for any kind.
     */
    public final KeyPaints paintsFor(KeyKind keyKind) {
        Object paints = this.keyPaints.get(keyKind);
        Intrinsics.checkNotNull(paints);
        return (KeyPaints) paints;
    }

    /**
     * Looks up a drawable resource by name in this package and caches it by name. A cached null
     * together with containsKey means the name was already tried and failed, so the lookup is
     * skipped. Loaded drawables are mutated, so the bounds and color filters onDraw sets on them
     * do not carry over to other users of the same resource.
     */
    public final Drawable loadDrawable(String name) {
        HashMap cache = this.drawableCache;
        Drawable drawable = (Drawable) cache.get(name);
        if (drawable != null) {
            return drawable;
        }
        if (cache.containsKey(name)) {
            return null;
        }
        Drawable result = null;
        // getIdentifier returns 0 for an unknown name; that case is cached as null.
        int identifier = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        if (identifier != 0) {
            Object outcome;
            try {
                outcome = getResources().getDrawable(identifier, getContext().getTheme());
            } catch (Throwable th) {
                outcome = kotlin.ResultKt.createFailure(th);
            }
            Drawable loaded = (Drawable) (outcome instanceof Result.Failure ? null : outcome);
            if (loaded != null) {
                result = loaded.mutate();
            }
        }
        cache.put(name, result);
        return result;
    }

    /**
     * Paints the background, then every laid-out key in layout order: press state, fill and
     * decoration, label or icon, and badge. For the background, the custom color from settings
     * comes first, then the theme gradient, then the theme's plain color; the theme image is drawn
     * on top only in the last two cases.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Integer backgroundColor = this.settings.getCustomBgColor();
        Paint bitmapPaint = this.bitmapPaint;
        Paint backgroundPaint = this.backgroundPaint;
        if (backgroundColor != null) {
            backgroundPaint.setShader(null);
            backgroundPaint.setColor(backgroundColor.intValue());
            canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), backgroundPaint);
        } else {
            GradientSpec gradient = this.backgroundGradient;
            if (gradient != null) {
                // The view-sized shader is rebuilt only when the size changes or updatePaints has
                // cleared it.
                if (this.backgroundShader == null || this.shaderWidth != getWidth() || this.shaderHeight != getHeight()) {
                    this.backgroundShader = createGradient(gradient, getWidth(), getHeight());
                    this.shaderWidth = getWidth();
                    this.shaderHeight = getHeight();
                }
                backgroundPaint.setShader(this.backgroundShader);
            } else {
                backgroundPaint.setShader(null);
                backgroundPaint.setColor(this.theme.getBackgroundColor());
            }
            canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), backgroundPaint);
            Bitmap bitmap = this.backgroundBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                float viewWidth = getWidth();
                float viewHeight = getHeight();
                float bitmapWidth = bitmap.getWidth();
                float bitmapHeight = bitmap.getHeight();
                Rect src = this.srcRect;
                if (!(viewWidth <= 0.0F) && !(viewHeight <= 0.0F) && !(bitmapWidth <= 0.0F)
                        && !(bitmapHeight <= 0.0F)) {
                    // Center-crop the bitmap to the view.
                    float scale = Math.max(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
                    // The larger scale factor makes the image cover both sides, and the source
                    // rectangle is the view's shape at image scale, centered. A 2000 by 2000 image
                    // in a 1080 by 600 view gets scale 0.54 and source (0, 444, 2000, 1555).
                    float cropWidth = viewWidth / scale;
                    float cropHeight = viewHeight / scale;
                    float cropLeft = (bitmapWidth - cropWidth) / 2.0F;
                    float cropTop = (bitmapHeight - cropHeight) / 2.0F;
                    src.set((int) cropLeft, (int) cropTop, (int) (cropLeft + cropWidth), (int) (cropTop + cropHeight));
                } else {
                    // Zero or negative sizes fall back to drawing the whole image.
                    src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
                RectF dest = this.destRect;
                dest.set(0.0F, 0.0F, getWidth(), getHeight());
                canvas.drawBitmap(bitmap, src, dest, bitmapPaint);
            }
        }
        ArrayList keys = this.keys;
        if (keys.isEmpty()) {
            return;
        }
        for (KeyBounds bounds : (ArrayList<KeyBounds>) keys) {
            Intrinsics.checkNotNull(bounds);
            SparseArray pointers = this.pointers;
            int size = pointers.size();
            int i = 0;
            boolean pressed;
            // A key is drawn pressed while any tracked pointer is on it, except a pointer whose
            // alternatives popup is open.
            while (true) {
                if (i >= size) {
                    pressed = false;
                    break;
                }
                PointerState state = (PointerState) pointers.valueAt(i);
                if (state.key == bounds && !state.showingAlternatives) {
                    pressed = true;
                    break;
                }
                i++;
            }
            // With two-tone keys, the kind comes from fixed key ids first and from the key type
            // after that; otherwise every key uses the NORMAL paints.
            boolean coloredSpecialKeys = this.settings.isTwoToneKeys();
            KeyDef keyDef = bounds.key;
            KeyKind kind;
            if (coloredSpecialKeys) {
                String keyId = keyDef.keyId;
                switch (keyId) {
                    case "dot":
                        kind = KeyKind.SPECIAL;
                        break;
                    case "lang":
                        kind = KeyKind.NORMAL;
                        break;
                    case "enter":
                        kind = KeyKind.ENTER;
                        break;
                    case "shift":
                        kind = KeyKind.SHIFT;
                        break;
                    case "space":
                        kind = KeyKind.SPACE;
                        break;
                    case "backspace":
                        kind = KeyKind.DELETE;
                        break;
                    default: {
                        KeyType type = keyDef.keyType;
                        if (type == KeyType.MODIFIER || type == KeyType.ACTION) {
                            kind = KeyKind.SPECIAL;
                            break;
                        }
                        kind = KeyKind.NORMAL;
                        break;
                    }
                }
            } else {
                kind = KeyKind.NORMAL;
            }
            KeyPaints paints = paintsFor(kind);
            RectF rect = this.keyRect;
            float left = bounds.left;
            float top = bounds.top;
            float right = bounds.right;
            float bottom = bounds.bottom;
            rect.set(left, top, right, bottom);
            boolean isEnter = Intrinsics.areEqual(keyDef.keyId, "enter");
            String id = keyDef.keyId;
            float radius;
            // Enter and page-switch keys, and every key on the NUMBERS page, get pill ends with a
            // radius of half the key height; all other keys use the theme radius.
            if (!isEnter && !Intrinsics.areEqual(id, "to_symbols") && !Intrinsics.areEqual(id, "to_letters")
                    && !Intrinsics.areEqual(id, "to_numpad") && !Intrinsics.areEqual(id, "sym_toggle")) {
                KeyboardLayout layout = this.layout;
                KeyboardPage mode;
                if (layout != null) {
                    mode = layout.page;
                } else {
                    mode = null;
                }
                if (mode != KeyboardPage.NUMBERS) {
                    radius = this.cornerRadius;
                } else {
                    radius = rect.height() / 2.0F;
                }
            } else {
                radius = rect.height() / 2.0F;
            }
            float depth = this.depthPx;
            float pressOffset;
            // A pressed key with depth moves down by 60 percent of that depth, for example 2.4 px
            // for a 4 px depth, and its slab is not drawn, so the key looks pushed into its base.
            if (pressed && depth > 0.0F) {
                pressOffset = 0.6F * depth;
            } else {
                pressOffset = 0.0F;
            }
            if (pressOffset > 0.0F) {
                canvas.save();
                canvas.translate(0.0F, pressOffset);
            }
            Bitmap image;
            // A pressed key with no pressed image of its own falls back to the normal image. An
            // image replaces the slab, shadow, fill, gradient and border together.
            if (!pressed || (image = paints.pressedBackground) == null) {
                image = paints.background;
            }
            float density = this.density;
            if (image != null && !image.isRecycled()) {
                canvas.drawBitmap(image, null, rect, bitmapPaint);
            } else {
                Paint fillPaint = paints.fillPaint;
                // The slab is the key shape shifted down by depthPx and drawn first, so the key
                // face covers all of it except a strip at the bottom.
                if (depth > 0.0F && !pressed) {
                    Paint depthPaint = this.depthPaint;
                    Integer depthColor = this.depthColor;
                    int color;
                    if (depthColor != null) {
                        color = depthColor;
                    } else {
                        color = ThemeUtils.darken(fillPaint.getColor(), 0.3F);
                    }
                    depthPaint.setColor(color);
                    canvas.drawRoundRect(rect.left, rect.top + depth, rect.right, rect.bottom + depth, radius, radius,
                            depthPaint);
                } else if (depth <= 0.0F && this.drawShadow && !pressed) {
                    float offset = this.shadowOffset;
                    canvas.drawRoundRect(rect.left, rect.top + offset, rect.right, rect.bottom + offset, radius, radius,
                            this.shadowPaint);
                }
                GradientSpec gradient;
                if (pressed) {
                    gradient = paints.pressedGradient;
                } else {
                    gradient = paints.gradient;
                }
                if (pressed) {
                    fillPaint = paints.pressedFillPaint;
                }
                // Gradient shaders are cached at the origin for each key size and moved onto the
                // key with the local matrix, so keys of the same size, kind and press state share
                // one shader.
                if (gradient != null) {
                    Paint gradientPaint = this.gradientPaint;
                    Long cacheKey = gradientCacheKey(kind, pressed, (int) rect.width(), (int) rect.height(), false);
                    HashMap shaderCache = this.shaderCache;
                    Object cached = shaderCache.get(cacheKey);
                    if (cached == null) {
                        cached = createGradient(gradient, rect.width(), rect.height());
                        shaderCache.put(cacheKey, cached);
                    }
                    Shader shader = (LinearGradient) cached;
                    Matrix matrix = this.shaderMatrix;
                    matrix.setTranslate(rect.left, rect.top);
                    shader.setLocalMatrix(matrix);
                    gradientPaint.setShader(shader);
                    canvas.drawRoundRect(rect, radius, radius, gradientPaint);
                    // The bevel is a vertical stroke running from a lightened to a darkened
                    // version of the current fill color. It is inset by half the stroke width so
                    // the stroke stays inside the key edge.
                    if (gradient.bevel) {
                        int color = fillPaint.getColor();
                        Paint bevelPaint = this.bevelPaint;
                        bevelPaint.setStrokeWidth(1.3F * density);
                        Long bevelKey = gradientCacheKey(kind, pressed, 0, (int) rect.height(), true);
                        Object cachedBevel = shaderCache.get(bevelKey);
                        if (cachedBevel == null) {
                            cachedBevel = new LinearGradient(0.0F, 0.0F, 0.0F, rect.height(),
                                    ThemeUtils.lighten(color, 0.65F), ThemeUtils.darken(color, 0.45F),
                                    Shader.TileMode.CLAMP);
                            shaderCache.put(bevelKey, cachedBevel);
                        }
                        Shader bevelShader = (LinearGradient) cachedBevel;
                        matrix.setTranslate(0.0F, rect.top);
                        bevelShader.setLocalMatrix(matrix);
                        bevelPaint.setShader(bevelShader);
                        float halfStroke = bevelPaint.getStrokeWidth() / 2.0F;
                        float innerRadius = radius - halfStroke;
                        canvas.drawRoundRect(rect.left + halfStroke, rect.top + halfStroke, rect.right - halfStroke,
                                rect.bottom - halfStroke, innerRadius, innerRadius, bevelPaint);
                    }
                } else {
                    canvas.drawRoundRect(rect, radius, radius, fillPaint);
                }
                // The border is the last shape layer, so it lies over the fill, gradient and
                // bevel.
                if (this.drawBorder) {
                    canvas.drawRoundRect(rect, radius, radius, this.borderPaint);
                }
            }
            Paint hintPaint = paints.hintPaint;
            String icon = keyDef.icon;
            // An icon key whose drawable cannot be loaded shows its label instead.
            if (icon != null) {
                int iconColor = paints.iconColor;
                Drawable drawable = loadDrawable(icon);
                if (drawable == null) {
                    drawLabel(canvas, bounds, kind);
                } else {
                    float centerX = (left + right) / 2.0F;
                    float centerY = (top + bottom) / 2.0F;
                    // The icon box is 22 dp rounded down to whole pixels and then halved with
                    // integer division: at density 2.75 that is 60 px, so the half size is 30.
                    float half = (int) (22.0F * density) / 2;
                    drawable.setBounds((int) (centerX - half), (int) (centerY - half), (int) (centerX + half),
                            (int) (centerY + half));
                    // SRC_IN keeps the drawable's shape and replaces its colors with the kind's
                    // icon color.
                    drawable.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
                    drawable.draw(canvas);
                }
                String hint = keyDef.secondaryLabel;
                // Icon keys other than enter show their secondary label at the bottom-left corner.
                if (hint != null && hint.length() != 0 && !Intrinsics.areEqual(id, "enter")) {
                    canvas.drawText(hint, 10.0F * density + left, bottom - 5.0F * density, hintPaint);
                }
            } else {
                drawLabel(canvas, bounds, kind);
            }
            String badgeIcon = keyDef.hintIcon;
            // The badge is a 13 dp icon placed 3 dp inside the top-left corner and tinted with the
            // hint color.
            if (badgeIcon != null) {
                int color = hintPaint.getColor();
                Drawable drawable = loadDrawable(badgeIcon);
                if (drawable != null) {
                    int badgeSize = (int) (13.0F * density);
                    float margin = 3.0F * density;
                    int badgeLeft = (int) (margin + left);
                    int badgeTop = (int) (margin + top);
                    drawable.setBounds(badgeLeft, badgeTop, badgeLeft + badgeSize, badgeSize + badgeTop);
                    drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                    drawable.draw(canvas);
                }
            }
            // Undoes the pressed-key translation, keeping canvas save and restore balanced across
            // keys.
            if (pressOffset > 0.0F) {
                canvas.restore();
            }
        }
    }

    /**
     * Rebuilds keys from the layout. Each row is its weight times rowHeight tall, and the content
     * width is split among the row's keys by their width weights. Width scaling, one-handed mode
     * and side margins set the content width and the horizontal start. Each key is then shrunk
     * inside its slot by the spacing gap and the size scale, while the full slot edges are kept
     * for touch lookup.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ArrayList keys = this.keys;
        keys.clear();
        KeyboardLayout layout = this.layout;
        if (layout != null) {
            float width = getWidth();
            // A zero width, as before the first real layout pass, leaves keys empty.
            if (!(width <= 0.0F)) {
                float density = this.density;
                // Gaps are 4 dp across and 6.5 dp down at a spacing scale of 1.
                float horizontalGap = this.settings.getKeySpacingScale() * (4.0F * density);
                float verticalGap = this.settings.getKeySpacingScale() * (6.5F * density);
                float sizeScale = RangesKt.coerceIn(this.settings.getKeyWidthScale(), 0.7F, 1.4F);
                float widthFraction = this.settings.isOneHanded()
                        ? RangesKt.coerceIn(this.settings.getOneHandedWidthScale(), 0.6F, 0.9F) : 1.0F;
                float offsetX = RangesKt.coerceIn(this.settings.getKeyboardSideMarginDp(), 0.0F, 32.0F) * density;
                // Content width is the one-handed fraction of the view width minus both side
                // margins, but at least 40 percent of the width. At width 1080 and density 3,
                // two-handed with a 4 dp margin, it is 1080 - 24 = 1056.
                float contentWidth = widthFraction * width - offsetX * 2.0F;
                float minWidth = 0.4F * width;
                if (contentWidth < minWidth) {
                    contentWidth = minWidth;
                }
                // Right one-handed mode pushes the content against the right margin, and left
                // one-handed mode keeps the margin as the start. Two-handed mode centers the
                // content, which starts it at 12 in the example above.
                if (this.settings.isOneHanded() && this.settings.isOneHandedRight()) {
                    offsetX = width - contentWidth - offsetX;
                } else if (!this.settings.isOneHanded() || this.settings.isOneHandedRight()) {
                    offsetX = (width - contentWidth) / 2.0F;
                }
                float rowHeight = rowHeight();
                Iterator rowIterator = layout.rows.iterator();
                int rowIndex = 0;
                float y = 0.0F;
                while (rowIterator.hasNext()) {
                    int nextRow = rowIndex + 1;
                    KeyRow row = (KeyRow) rowIterator.next();
                    float height = rowHeight * row.heightWeight;
                    List rowKeys = row.keys;
                    Iterator weightIterator = rowKeys.iterator();
                    double weightSum = 0.0;
                    while (weightIterator.hasNext()) {
                        weightSum += (double) ((KeyDef) weightIterator.next()).widthWeight;
                    }
                    float totalWeight = (float) weightSum;
                    // A row whose weights sum to zero still takes up its height but gets no keys.
                    if (totalWeight <= 0.0F) {
                        y += height;
                    } else {
                        float unit = contentWidth / totalWeight;
                        Iterator keyIterator = rowKeys.iterator();
                        float x = offsetX;
                        int column = 0;
                        while (keyIterator.hasNext()) {
                            int nextColumn = column + 1;
                            KeyDef keyDef = (KeyDef) keyIterator.next();
                            // A key's drawn width is the slot minus the gap, times the size scale,
                            // held between 8 dp and the slot minus 1 dp, and centered with an
                            // equal inset on each side. A 105.6 px slot with a 12 px gap and scale
                            // 1 gives 93.6 px and an inset of 6.
                            float slotWidth = keyDef.widthWeight * unit;
                            float slotEnd = x + slotWidth;
                            // Spacers still take their slot and a column number but produce no
                            // bounds, so they are neither drawn nor touchable.
                            if (keyDef.keyType != KeyType.SPACER) {
                                float inset = (slotWidth - RangesKt.coerceIn((slotWidth - horizontalGap) * sizeScale,
                                        8.0F * density, slotWidth - 1.0F * density)) / 2.0F;
                                // Half the vertical gap is removed from both the top and the
                                // bottom, so neighbouring rows end up a full gap apart.
                                float halfGap = verticalGap / 2.0F;
                                keys.add(new KeyBounds(keyDef, x + inset, y + halfGap, slotEnd - inset,
                                        y + height - halfGap, rowIndex, column, x, slotEnd));
                            }
                            column = nextColumn;
                            x = slotEnd;
                        }
                        y += height;
                    }
                    rowIndex = nextRow;
                }
            }
        }
    }

    /**
     * Takes the width the parent offers and computes the height from the rows plus the bottom
     * offset, at least 1 pixel. onLayout gives the bottom offset to no row, so it stays as empty
     * space below the keys.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        KeyboardLayout layout = this.layout;
        float density = this.density;
        int height;
        if (layout == null) {
            height = (int) (220.0F * density);
        } else {
            float rowHeight = rowHeight();
            float total = 0.0F;
            for (KeyRow row : (List<KeyRow>) layout.rows) {
                total += row.heightWeight * rowHeight;
            }
            height = Math.max((int) (this.settings.getKeyboardBottomOffsetDp() * density + total), 1);
        }
        setMeasuredDimension(size, height);
    }

    /**
     * Dispatches on the masked action type and returns true every time, so this view keeps
     * receiving the whole gesture.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Actions other than down, up, move, cancel, pointer down and pointer up are consumed and
        // ignored.
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                SparseArray pointers = this.pointers;
                KeyPreviewPopup keyPreview = this.keyPreview;
                LongPressPopup popup = this.alternativesPopup;
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    if (actionMasked != MotionEvent.ACTION_CANCEL) {
                        if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                            if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                                onPointerUp(motionEvent, motionEvent.getActionIndex());
                            }
                        } else if (this.settings.isMultiTouch()) {
                            onPointerDown(motionEvent, motionEvent.getActionIndex());
                        }
                    } else {
                        // Cancel clears timers for every tracked pointer, all pointer states, both
                        // popups and the adjacent-key memory, without sending any action.
                        ArrayList ids = new ArrayList<>(pointers.size());
                        int size = pointers.size();
                        for (int i = 0; i < size; i++) {
                            int pointerId = pointers.keyAt(i);
                            ids.add(Integer.valueOf(pointerId));
                        }
                        for (Integer id : (ArrayList<Integer>) ids) {
                            Intrinsics.checkNotNull(id);
                            cancelCallbacks(id);
                        }
                        pointers.clear();
                        popup.dismiss();
                        keyPreview.dismiss();
                        this.lastRow = -1;
                        this.lastColumn = -1;
                        invalidate();
                    }
                } else {
                    // One move event carries positions for all fingers, so every tracked pointer
                    // in it is updated.
                    int pointerCount = motionEvent.getPointerCount();
                    for (int i = 0; i < pointerCount; i++) {
                        int pointerId = motionEvent.getPointerId(i);
                        PointerState state = (PointerState) pointers.get(pointerId);
                        if (state != null) {
                            float x = motionEvent.getX(i);
                            float y = motionEvent.getY(i);
                            state.x = x;
                            state.y = y;
                            float dx = x - state.downX;
                            // While the alternatives popup is open, horizontal movement chooses a
                            // cell. Selection starts changing only after the finger moves past the
                            // popup's touch slop from where it opened.
                            if (state.showingAlternatives) {
                                if (popup.popup.isShowing()) {
                                    if (!popup.dragging) {
                                        if (Math.abs(x - popup.startX) < popup.touchSlop) {
                                            continue;
                                        }
                                        popup.dragging = true;
                                    }
                                    // localX is measured from the first cell, and cellEdges must
                                    // hold one more entry than there are options. The scan takes
                                    // the first index whose right edge, cellEdges[i + 1], lies
                                    // beyond localX, or the last cell when none does. With edges
                                    // 0, 40, 80 and 120, localX 95 selects index 2, and a negative
                                    // localX selects 0.
                                    float localX = x - popup.popupLeft - popup.contentInset;
                                    int count = popup.options.size();
                                    int selected = 0;
                                    while (true) {
                                        if (selected < count) {
                                            float[] edges = popup.cellEdges;
                                            int next = selected + 1;
                                            if (!(localX < edges[next])) {
                                                selected = next;
                                                continue;
                                            }
                                        } else {
                                            selected = popup.options.size() - 1;
                                        }
                                        // The popup content is redrawn only when the highlighted
                                        // cell actually changes.
                                        if (selected != popup.selectedIndex) {
                                            popup.selectedIndex = selected;
                                            popup.contentView.invalidate();
                                        }
                                        break;
                                    }
                                }
                            } else {
                                KeyBounds bounds = state.key;
                                if (bounds != null) {
                                    boolean isSpace = bounds.key.action instanceof SpaceAction;
                                    float density = this.density;
                                    if (isSpace) {
                                        // Dragging on the space bar moves the cursor.
                                        float step = 18.0F * density;
                                        // Movement is counted in whole 18 dp steps of total
                                        // horizontal travel, and only the change from the steps
                                        // already sent is dispatched. At density 2 a step is 36
                                        // px: dx 80 sends +2, dx 100 then sends nothing, and dx
                                        // -40 sends -3.
                                        if (!(Math.abs(dx) < step)) {
                                            state.cursorSwiping = true;
                                            int steps = (int) (dx / step);
                                            int delta = steps - state.cursorSteps;
                                            if (delta != 0) {
                                                state.cursorSteps = steps;
                                                KeyBounds current = state.key;
                                                dispatchAction(current != null ? current.key : null,
                                                        new MoveCursorAction(delta));
                                            }
                                            keyPreview.dismiss();
                                        }
                                        // Once a drag has started, long press and repeat stay
                                        // cancelled for the rest of the touch, and onPointerUp
                                        // will not type a space.
                                        if (state.cursorSwiping) {
                                            cancelCallbacks(pointerId);
                                        }
                                    } else if (!bounds.contains(x, y) && !state.longPressed && !state.repeated) {
                                        // In precise mode the first switch needs at least 10 dp of
                                        // travel from the down point; later switches skip this
                                        // check.
                                        if (this.settings.isPreciseTyping() && !state.changedKey) {
                                            float dy = y - state.downY;
                                            float slop = 10.0F * density;
                                            if (dy * dy + dx * dx < slop * slop) {
                                                continue;
                                            }
                                        }
                                        // findKeyAt can return null in a gap; the pointer then
                                        // stays on its old key.
                                        KeyBounds target = findKeyAt(x, y);
                                        if (target != null && target != bounds) {
                                            cancelCallbacks(pointerId);
                                            // Switching keys restarts the preview and the timers
                                            // for the new key, and changedKey marks the touch so
                                            // the precise-mode travel check no longer applies.
                                            state.key = target;
                                            state.changedKey = true;
                                            state.longPressed = false;
                                            showKeyPreview(pointerId, target);
                                            scheduleLongPress(pointerId, target);
                                            KeyDef targetKey = target.key;
                                            if (targetKey.repeatable) {
                                                KeyRepeatRunnable repeatRunnable = new KeyRepeatRunnable(this,
                                                        pointerId, target, targetKey);
                                                this.repeatCallbacks.put(pointerId, repeatRunnable);
                                                this.handler.postDelayed(repeatRunnable, this.repeatDelay);
                                            }
                                            invalidate();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                onPointerUp(motionEvent, motionEvent.getActionIndex());
            }
        } else {
            onPointerDown(motionEvent, motionEvent.getActionIndex());
        }
        return true;
    }

    /**
     * Picks the font chosen in settings through FontRegistry, loading each asset at most once into
     * FontRegistry's shared cache, failures included. If that yields nothing, the theme's font
     * asset is tried; it is loaded again on every call and not cached. The result may be null.
     */
    public final Typeface resolveTypeface() {
        Context context = getContext();
        String fontId = this.settings.getFontId();
        String assetPath = FontRegistry.find(fontId).assetPath;
        Typeface typeface;
        if (assetPath != null) {
            HashMap cache = FontRegistry.cache;
            typeface = (Typeface) cache.get(assetPath);
            if (typeface == null) {
                // containsKey tells a cached failure apart from a path never tried, so a broken
                // asset is not loaded again.
                if (!cache.containsKey(assetPath)) {
                    Object loaded;
                    try {
                        loaded = Typeface.createFromAsset(context.getAssets(), assetPath);
                    } catch (Throwable th) {
                        loaded = kotlin.ResultKt.createFailure(th);
                    }
                    typeface = (Typeface) (loaded instanceof Result.Failure ? null : loaded);
                    cache.put(assetPath, typeface);
                } else {
                    typeface = null;
                }
            }
        } else {
            typeface = null;
        }
        if (typeface == null) {
            Typeface themeTypeface = null;
            String fontAsset = this.theme.fontAsset;
            if (fontAsset != null && fontAsset.length() != 0) {
                Object loaded;
                try {
                    loaded = Typeface.createFromAsset(getContext().getAssets(), fontAsset);
                } catch (Throwable th) {
                    loaded = kotlin.ResultKt.createFailure(th);
                }
                themeTypeface = (Typeface) (loaded instanceof Result.Failure ? null : loaded);
            }
            typeface = themeTypeface;
        }
        return typeface;
    }

    /**
     * Only keys with popup characters or a long-press action get a timer; the runnable receives
     * both flags and the key. Storing it per pointer lets cancelCallbacks remove it on release,
     * cancel, cursor drag or key change.
     */
    public final void scheduleLongPress(int pointerId, KeyBounds bounds) {
        KeyDef keyDef = bounds.key;
        boolean hasAlternatives = !keyDef.popupChars.isEmpty();
        boolean hasLongPressText;
        if (keyDef.longPressAction != null) {
            hasLongPressText = true;
        } else {
            hasLongPressText = false;
        }
        if (!hasAlternatives && !hasLongPressText) {
            return;
        }
        LongPressRunnable runnable = new LongPressRunnable(this, pointerId, bounds, hasAlternatives, keyDef,
                hasLongPressText);
        this.longPressCallbacks.put(pointerId, runnable);
        this.handler.postDelayed(runnable, this.longPressTimeout);
    }

    /**
     * Native digits are used only when the layout is not on the NUMBERS page, the Latin-digits
     * setting is off, and the layout language is set and is not English. Without a layout it
     * returns false.
     */
    public final boolean useLocalDigits() {
        KeyboardLayout layout = this.layout;
        if ((layout != null ? layout.page : null) != KeyboardPage.NUMBERS && !this.settings.isLatinDigitsInPersian()) {
            KeyboardLayout current = this.layout;
            if ((current != null ? current.language : null) != Language.EN
                    && (current != null ? current.language : null) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * When previews are enabled, shows an enlarged copy of a CHAR key's label above it, for text
     * keys without an icon. The popup is 1.15 times the key width but at least 40 dp, and 1.35
     * times the key height but at least 46 dp, with text at half its height. It is centered over
     * the key, kept inside the view horizontally, and placed 2 dp above the key in window
     * coordinates, never above the window top.
     */
    public final void showKeyPreview(int pointerId, KeyBounds bounds) {
        if (!this.settings.isKeyPreviewEnabled()) {
            return;
        }
        KeyDef keyDef = bounds.key;
        if (keyDef.keyType != KeyType.CHAR) {
            return;
        }
        if (keyDef.icon != null) {
            return;
        }
        String label = displayLabel(keyDef);
        if (label.length() == 0 || keyDef.action instanceof SpaceAction) {
            return;
        }
        float right = bounds.right;
        float left = bounds.left;
        float keyWidth = right - left;
        float bottom = bounds.bottom;
        float top = bounds.top;
        KeyPreviewPopup keyPreview = this.keyPreview;
        keyPreview.pointerId = pointerId;
        LabelView labelView = keyPreview.labelView;
        labelView.text = label;
        labelView.invalidate();
        float popupDensity = keyPreview.density;
        // With a popup density of 3, a 90 by 135 px key gives a width of 120 (the 40 dp minimum
        // beats 103.5), a height of 182 and a text size of 91.
        int width = (int) Math.max(1.15F * keyWidth, 40.0F * popupDensity);
        int height = (int) ((bottom - top) * 1.35F);
        int minHeight = (int) (46.0F * popupDensity);
        if (height < minHeight) {
            height = minHeight;
        }
        labelView.contentWidth = width;
        labelView.contentHeight = height;
        Paint textPaint = labelView.textPaint;
        float heightF = height;
        textPaint.setTextSize(0.5F * heightF);
        labelView.requestLayout();
        int x = (int) (keyWidth / 2.0F + left - width / 2.0F);
        int maxX = getWidth() - width;
        if (x < 0) {
            x = 0;
        }
        // The right clamp applies only when the popup fits inside the view; a popup wider than the
        // view stays at the left edge.
        int clampedX = maxX < 0 || maxX >= x ? x : maxX;
        int y = (int) (top - heightF - 2.0F * popupDensity);
        int[] location = new int[2];
        getLocationInWindow(location);
        int windowX = location[0] + clampedX;
        int windowY = location[1] + y;
        if (windowY < 0) {
            windowY = 0;
        }
        PopupWindow popupWindow = keyPreview.popup;
        // A popup that is already showing is moved and resized in place rather than dismissed and
        // shown again.
        if (popupWindow.isShowing()) {
            popupWindow.update(windowX, windowY, width, height);
            labelView.invalidate();
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            // A failing show is swallowed, so typing continues without the preview.
            try {
                popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, windowX, windowY);
            } catch (Throwable th) {
                kotlin.ResultKt.createFailure(th);
            }
        }
    }

    public final void setFeedbackListener(Function1 feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    /**
     * Requests measure and layout, because a new layout's rows and weights change both the height
     * and the key rectangles.
     */
    public final void setLayout(KeyboardLayout layout) {
        this.layout = layout;
        requestLayout();
        invalidate();
    }

    public final void setListener(Function2 listener) {
        this.listener = listener;
    }

    /**
     * Settings affect the font, text sizes, row height, spacing and hit rules, so all derived
     * state is rebuilt in order: typeface before paints, and paints before layout and redraw.
     */
    public final void setSettings(KeyboardSettings settings) {
        this.settings = settings;
        this.typeface = resolveTypeface();
        updatePaints();
        requestLayout();
        invalidate();
    }

    /**
     * Applies a theme in full: typeface and paints first, then freshly decoded background and key
     * images, then the popups. Old bitmaps are gathered before the new ones load and are recycled
     * only if no new field refers to them; onDraw checks isRecycled before drawing any image.
     */
    public final void setTheme(KeyboardTheme theme) {
        this.theme = theme;
        this.typeface = resolveTypeface();
        updatePaints();
        ArrayList oldBitmaps = new ArrayList<>();
        Bitmap bitmap = this.backgroundBitmap;
        if (bitmap != null) {
            oldBitmaps.add(bitmap);
        }
        for (KeyKind kind : KeyKind.values()) {
            KeyPaints paints = paintsFor(kind);
            Bitmap background = paints.background;
            if (background != null) {
                oldBitmaps.add(background);
            }
            Bitmap pressedBackground = paints.pressedBackground;
            if (pressedBackground != null) {
                oldBitmaps.add(pressedBackground);
            }
        }
        // Before the view has a size, images are decoded for the screen width and half the screen
        // height.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels / 2;
        // One decode map per call, so a path used by several kinds is decoded once and the same
        // Bitmap is shared among them.
        HashMap decoded = new HashMap<>();
        this.backgroundBitmap = loadBitmap(decoded, width, height, this.theme.background.imagePath);
        for (KeyKind kind : KeyKind.values()) {
            KeyStyle style = this.theme.styleFor(kind);
            KeyPaints paints = paintsFor(kind);
            paints.background = loadBitmap(decoded, width, height, style.backgroundImage);
            paints.pressedBackground = loadBitmap(decoded, width, height, style.pressedBackgroundImage);
        }
        HashSet inUse = new HashSet<>();
        Bitmap current = this.backgroundBitmap;
        if (current != null) {
            inUse.add(current);
        }
        for (KeyKind kind : KeyKind.values()) {
            KeyPaints paints = paintsFor(kind);
            Bitmap background = paints.background;
            if (background != null) {
                inUse.add(background);
            }
            Bitmap pressedBackground = paints.pressedBackground;
            if (pressedBackground != null) {
                inUse.add(pressedBackground);
            }
        }
        for (Bitmap old : (ArrayList<Bitmap>) oldBitmaps) {
            if (!inUse.contains(old) && !old.isRecycled()) {
                old.recycle();
            }
        }
        Typeface typeface = this.typeface;
        LongPressPopup popup = this.alternativesPopup;
        popup.theme = theme;
        popup.typeface = typeface;
        popup.contentView.refreshTheme();
        KeyPreviewPopup keyPreview = this.keyPreview;
        keyPreview.theme = theme;
        keyPreview.typeface = typeface;
        keyPreview.labelView.refreshColors();
        // Cached drawables are cleared so icons load again for the new theme.
        this.drawableCache.clear();
        invalidate();
    }

    // Replaces ASCII digits with Persian or Arabic-Indic digits depending on the layout language.
    public final String localizeDigits(String text) {
        if (text.length() == 0) {
            return text;
        }
        KeyboardLayout layout = this.layout;
        char[] digits = (layout != null ? layout.language : null) == Language.AR ? ARABIC_DIGITS : PERSIAN_DIGITS;
        char[] result = new char[text.length()];
        int length = text.length();
        boolean changed = false;
        for (int i = 0; i < length; i++) {
            int c = text.charAt(i);
            // Only '0' through '9' (codes 48 to 57) are replaced, each by the table entry at its
            // value, so '7' becomes entry 7.
            if (48 <= c && c < 58) {
                c = digits[c - 48];
                changed = true;
            }
            result[i] = (char) c;
        }
        // The original string is returned when no digit was found, so digit-free text is not
        // copied.
        return changed ? new String(result) : text;
    }

    /**
     * Turns a pointer's total travel into a configured swipe action. Travel under 56 dp on both
     * axes is not a swipe. The longer axis picks the direction, with ties going vertical, and that
     * direction's setting string is mapped to an action. Unknown strings, "none" and the empty
     * string return false, so the release can still count as a tap. At density 2 the threshold is
     * 112 px, and dx 150 with dy -40 reads as a right swipe.
     */
    public final boolean handleSwipe(PointerState state) {
        float dx = state.x - state.downX;
        float dy = state.y - state.downY;
        float threshold = 56.0F * this.density;
        if (Math.abs(dx) < threshold && Math.abs(dy) < threshold) {
            return false;
        }
        String swipeAction;
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx > 0.0F) {
                swipeAction = this.settings.getSwipeRightAction();
            } else {
                swipeAction = this.settings.getSwipeLeftAction();
            }
        } else if (dy > 0.0F) {
            swipeAction = this.settings.getSwipeDownAction();
        } else {
            swipeAction = this.settings.getSwipeUpAction();
        }
        KeyAction keyAction;
        // Each case matches on the string's hash and then confirms with equals, so a different
        // string that shares a hash falls through to no action.
        switch (swipeAction.hashCode()) {
            case -2000515510:
                if (!swipeAction.equals("numbers")) {
                    keyAction = null;
                    break;
                }
                keyAction = new PageAction(KeyboardPage.NUMBERS);
                break;
            case -1743438373:
                if (!swipeAction.equals("symbols")) {
                    keyAction = null;
                    break;
                }
                keyAction = SymbolsAction.INSTANCE;
                break;
            case -1655636002:
                if (!swipeAction.equals("select_all")) {
                    keyAction = null;
                    break;
                }
                keyAction = SelectAllAction.INSTANCE;
                break;
            case -1600397930:
                if (!swipeAction.equals("clipboard")) {
                    keyAction = null;
                    break;
                }
                keyAction = ClipboardAction.INSTANCE;
                break;
            case -1569985712:
                if (!swipeAction.equals("cursor_left")) {
                    keyAction = null;
                    break;
                }
                keyAction = new MoveCursorAction(-1);
                break;
            case -1419255821:
                if (!swipeAction.equals("cursor_right")) {
                    keyAction = null;
                    break;
                }
                keyAction = new MoveCursorAction(1);
                break;
            case -1138529534:
                if (!swipeAction.equals("calculator")) {
                    keyAction = null;
                    break;
                }
                keyAction = CalculatorAction.INSTANCE;
                break;
            case 0:
                swipeAction.equals("");
                keyAction = null;
                break;
            case 3059573:
                if (!swipeAction.equals("copy")) {
                    keyAction = null;
                    break;
                }
                keyAction = CopyAction.INSTANCE;
                break;
            case 3076014:
                if (!swipeAction.equals("date")) {
                    keyAction = null;
                    break;
                }
                keyAction = DateConverterAction.INSTANCE;
                break;
            case 3387192:
                swipeAction.equals("none");
                keyAction = null;
                break;
            case 96632902:
                if (!swipeAction.equals("emoji")) {
                    keyAction = null;
                    break;
                }
                keyAction = EmojiAction.INSTANCE;
                break;
            case 106438291:
                if (!swipeAction.equals("paste")) {
                    keyAction = null;
                    break;
                }
                keyAction = PasteAction.INSTANCE;
                break;
            case 412086574:
                if (!swipeAction.equals("saved_texts")) {
                    keyAction = null;
                    break;
                }
                keyAction = SavedTextsAction.INSTANCE;
                break;
            case 1052832078:
                if (!swipeAction.equals("translate")) {
                    keyAction = null;
                    break;
                }
                keyAction = TranslateAction.INSTANCE;
                break;
            default:
                keyAction = null;
                break;
        }
        if (keyAction == null) {
            return false;
        }
        // Swipes have no source key, so the listener receives BODY_KEY.
        dispatchAction(null, keyAction);
        return true;
    }

    public final int getShiftState() {
        return this.shiftState;
    }

    /**
     * Dismisses both popups and drops every runnable and message posted to this view's handler, so
     * no long press or repeat fires after the view leaves the window.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.alternativesPopup.dismiss();
        this.keyPreview.dismiss();
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Redraws only on a real change, since key labels depend on the shift state.
     */
    public final void setShiftState(int shiftState) {
        if (this.shiftState != shiftState) {
            this.shiftState = shiftState;
            invalidate();
        }
    }
}
