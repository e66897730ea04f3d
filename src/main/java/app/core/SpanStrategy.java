package app.core;

import android.text.Spannable;

import androidx.core.text.PrecomputedTextCompat;

/**
 * Stand-in for androidx.emoji2.text.UnprecomputeTextOnModificationSpannable.PrecomputedTextDetector
 * (package-private in emoji2): tells whether a text is precomputed.
 */
public class SpanStrategy {
    /**
     * kind is ignored; every instance answers the same.
     */
    public SpanStrategy(int kind) {
    }

    public boolean isPrecomputed(Spannable spannable) {
        // Only the compat type counts; a platform PrecomputedText gives false.
        return spannable instanceof PrecomputedTextCompat;
    }
}
