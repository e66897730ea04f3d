package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

/**
 * Stands in for kotlin.text.Regex.findAll's private first-match lambda ({ find(input, startIndex) }):
 * the first match of the pattern in input at or after startIndex, or null. kind is stored as the
 * caller passes it; invoke does not read it.
 */
public final class MatchLambda extends Lambda implements Function0 {
    public final int startIndex;
    public final int kind;
    public final RegexPattern regex;
    public final CharSequence input;

    public MatchLambda(int startIndex, int kind, RegexPattern regex, CharSequence input) {
        super(0);
        this.startIndex = startIndex;
        this.kind = kind;
        this.regex = regex;
        this.input = input;
    }

    @Override
    public Object invoke() {
        // The pattern is compiled anew on each call. find returns null when nothing matches and
        // throws if startIndex is outside 0..input.length.
        return new Regex(regex.pattern).find(input, startIndex);
    }
}
