/*
 * Builds a StaticLayout from text, paint and width, with settable alignment, spacing, line limit,
 * padding, direction, ellipsizing and hyphenation. Callers construct it, adjust the public fields,
 * then call build. On API 23 and later, build uses StaticLayout.Builder through
 * StaticLayoutCompat. Below that, it reaches a thirteen-argument StaticLayout constructor by
 * reflection, which is looked up once and cached in static fields shared by all instances. Any
 * reflective failure surfaces as a LayoutException.
 */
package app.core;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;

public final class TextLayoutBuilder {
    public static final int defaultBreakStrategy = (Build.VERSION.SDK_INT >= 23) ? 1 : 0;
    public static boolean reflectionReady = false;

    public static Constructor layoutConstructor;
    public static TextDirectionHeuristic textDirection;

    public CharSequence text;
    public final TextPaint paint;
    public final int width;
    public Layout.Alignment alignment;
    public float spacingMult;
    public float spacingAdd;
    public int maxLines;
    public boolean includePad;

    public boolean rtl;
    public TextUtils.TruncateAt ellipsize;
    /**
     * Exclusive end index of the laid-out text; it starts as the full length and is clamped by
     * build.
     */
    public int end;
    public int hyphenation;

    public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        this.hyphenation = defaultBreakStrategy;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() throws LayoutException {
        int layoutWidth;
        TextDirectionHeuristic textDirectionHeuristic;
        CharSequence source = text;
        // A null text is replaced with an empty string and stored back, so later builds see the
        // empty string too.
        if (source == null) {
            source = "";
            text = source;
        }
        // Negative widths are clamped to zero before ellipsizing and layout.
        layoutWidth = Math.max(0, width);
        CharSequence layoutText = source;
        int lineLimit = maxLines;
        TextPaint textPaint = paint;
        // Only a one-line limit pre-truncates the text to the layout width using the ellipsize
        // setting.
        if (lineLimit == 1) {
            layoutText = TextUtils.ellipsize(source, textPaint, (float) layoutWidth, ellipsize);
        }
        // Ellipsizing can shorten the text, so end is clamped to the new length; for example, end
        // 40 with a 12-character result becomes 12.
        end = Math.min(layoutText.length(), end);
        if (Build.VERSION.SDK_INT >= 23) {
            // A single right-to-left line is switched to the opposite alignment. This overwrites
            // the stored field, so the change persists for later builds.
            if (rtl && maxLines == 1) {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
            StaticLayout.Builder builder = StaticLayoutCompat.obtainBuilder(layoutText, end, textPaint, layoutWidth);
            StaticLayoutCompat.setAlignment(builder, alignment);
            StaticLayoutCompat.setIncludePad(builder, includePad);
            if (rtl) {
                textDirectionHeuristic = TextDirectionHeuristics.RTL;
            } else {
                textDirectionHeuristic = TextDirectionHeuristics.LTR;
            }
            StaticLayoutCompat.setTextDirectionHeuristic(builder, textDirectionHeuristic);
            TextUtils.TruncateAt truncateAt = ellipsize;
            if (truncateAt != null) {
                StaticLayoutCompat.setEllipsize(builder, truncateAt);
            }
            StaticLayoutCompat.setMaxLines(builder, maxLines);
            float add = spacingAdd;
            // Line spacing is set only when it differs from the defaults of add 0 and multiplier
            // 1.
            if (add != 0.0f || spacingMult != 1.0f) {
                StaticLayoutCompat.setLineSpacing(builder, add, spacingMult);
            }
            // Hyphenation is set only for layouts allowed more than one line.
            if (maxLines > 1) {
                StaticLayoutCompat.setHyphenationFrequency(builder, hyphenation);
            }
            return builder.build();
        }
        // The first build below API 23 finds the constructor and caches it. textDirection is also
        // computed once here and reused by every later build.
        if (!reflectionReady) {
            try {
                textDirection = (rtl && Build.VERSION.SDK_INT >= 23) ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;

                Constructor found = StaticLayout.class.getDeclaredConstructor(CharSequence.class, Integer.TYPE, Integer.TYPE, TextPaint.class, Integer.TYPE, Layout.Alignment.class, TextDirectionHeuristic.class, Float.TYPE, Float.TYPE, Boolean.TYPE, TextUtils.TruncateAt.class, Integer.TYPE, Integer.TYPE);
                layoutConstructor = found;
                found.setAccessible(true);
                reflectionReady = true;
            } catch (Exception e) {
                throw new LayoutException(e);
            }
        }
        try {
            Constructor constructor = layoutConstructor;
            // The arguments follow the looked-up signature: text, start 0, end, paint, width,
            // alignment, direction, spacing multiplier and add, include-pad, ellipsize, ellipsized
            // width and max lines.
            Object[] args = new Object[13];
            args[0] = layoutText;
            args[1] = 0;
            args[2] = end;
            args[3] = textPaint;
            args[4] = Integer.valueOf(layoutWidth);
            args[5] = alignment;
            args[6] = textDirection;
            args[7] = Float.valueOf(1.0f);
            args[8] = Float.valueOf(0.0f);
            args[9] = Boolean.valueOf(includePad);
            args[10] = null;
            args[11] = Integer.valueOf(layoutWidth);
            args[12] = Integer.valueOf(maxLines);
            return (StaticLayout) constructor.newInstance(args);
        } catch (Exception e2) {
            throw new LayoutException(e2);
        }
    }

}
