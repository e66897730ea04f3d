package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

/**
 * Stands in for kotlin.text.Regex.findAll's private function reference MatchResult::next: the match
 * after the given one, or null.
 */
public final class NextMatchFunction extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final NextMatchFunction INSTANCE = new NextMatchFunction();

    private NextMatchFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object match) {
        // The argument must be a MatchResult. A null return ends the match sequence.
        return ((MatchResult) match).next();
    }
}
