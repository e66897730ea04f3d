/*
 * Wraps a compiled java.util.regex Pattern and offers a lazy source of every match in an input,
 * starting at index 0.
 */
package app.core;

import java.io.Serializable;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class RegexPattern implements Serializable {

    public final Pattern pattern;

    public RegexPattern(String regex) {
        Pattern compiled = Pattern.compile(regex);
        Intrinsics.checkNotNullExpressionValue(compiled, "compile(...)");
        this.pattern = compiled;
    }

    public RegexPattern(String regex, int ignoredFlags) {
        // Flags 66 combine CASE_INSENSITIVE (2) and UNICODE_CASE (64), so matching ignores case
        // across Unicode text.
        Pattern compiled = Pattern.compile(regex, 66);
        Intrinsics.checkNotNullExpressionValue(compiled, "compile(...)");
        this.pattern = compiled;
    }

    public static IterableSource findAll(RegexPattern regexPattern, CharSequence input) {
        regexPattern.getClass();
        Intrinsics.checkNotNullParameter(input, "input");
        if (input.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + input.length());
        }

        // No matching happens here; the returned source wraps a lambda over this pattern and the
        // input.
        MatchLambda firstMatch = new MatchLambda(0, 2, regexPattern, input);
        return new IterableSource(firstMatch);
    }

    @Override
    public final String toString() {
        // Returns the regex text the pattern was compiled from.
        String text = this.pattern.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
