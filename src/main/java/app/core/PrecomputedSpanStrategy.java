/*
 * Treats a Spannable as precomputed exactly when it is a platform PrecomputedText, and passes kind
 * to the superclass.
 */
package app.core;

import android.text.PrecomputedText;
import android.text.Spannable;

public final class PrecomputedSpanStrategy extends SpanStrategy {
    @Override
    public final boolean isPrecomputed(Spannable spannable) {
        return spannable instanceof PrecomputedText;
    }

    public PrecomputedSpanStrategy(int kind) {
        super(kind);
    }
}
