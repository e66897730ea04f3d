package app.core;

import java.util.regex.Matcher;

/** A found match of a pattern (kotlin.text.MatcherMatchResult, private to the Kotlin runtime); groups is made on first use. */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;
    /**
     * This is null until first use, and the code that first needs it builds it and stores it here.
     */
    public GroupList groups;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
