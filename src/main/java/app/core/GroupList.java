package app.core;

import java.util.AbstractList;

/** The groups of a match as a list (MatcherMatchResult.groupValues): group 0 is the whole match, an unmatched group reads "". */
public final class GroupList extends AbstractList<String> {
    private final RegexMatch match;

    public GroupList(RegexMatch match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        // Throws IndexOutOfBoundsException for an index above groupCount.
        String group = match.matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        // The +1 counts group 0. For example, "(a)(b)?" on "a" gives ["a", "a", ""], size 3.
        return match.matcher.groupCount() + 1;
    }
}
