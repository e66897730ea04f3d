package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

/**
 * Stands in for the private next-value function (MatchResult::next) that kotlin.text.Regex.findAll
 * gives its generated sequence: the match after the given one, or null.
 */
public final class NoOpCallback extends Lambda implements Function1 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    private NoOpCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object match) {
        return ((MatchResult) match).next();
    }
}
