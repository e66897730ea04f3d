package app.core;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexPattern implements Serializable {

    public final Pattern pattern;

    /**
     * Invalid syntax throws PatternSyntaxException from compile.
     */
    public RegexPattern(String str) {
        Pattern pattern2 = Pattern.compile(str);
        KotlinHelpers.checkValueNotNull(pattern2, "compile(...)");
        this.pattern = pattern2;
    }

    /**
     * The int argument is ignored. The pattern always compiles with 66, which is CASE_INSENSITIVE
     * (2) plus UNICODE_CASE (64).
     */
    public RegexPattern(String str, int i4) {
        Pattern pattern2 = Pattern.compile(str, 66);
        KotlinHelpers.checkValueNotNull(pattern2, "compile(...)");
        this.pattern = pattern2;
    }

    /**
     * Returns an iterable whose search of input starts at index 0.
     */
    public static IterableSource findAll(RegexPattern regexPattern, CharSequence input) {
        regexPattern.getClass();
        KotlinHelpers.checkParameterNotNull(input, "input");
        if (input.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + input.length());
        }

        MatchLambda firstMatch = new MatchLambda(0, 2, regexPattern, input);
        NextMatchFunction nextMatch = NextMatchFunction.INSTANCE;
        return new IterableSource(firstMatch);
    }

    @Override
    public final String toString() {
        String pattern2 = this.pattern.toString();
        KotlinHelpers.checkValueNotNull(pattern2, "toString(...)");
        return pattern2;
    }
}
