package app.core;

public final class TimedSpanKey extends SpanKeyBase {
    public final int index;

    /**
     * first and second are inherited fields; index is stored alongside them.
     */
    public TimedSpanKey(SpanNode first, SpanNode second, int i) {
        this.index = i;
        this.second = second;
        this.first = first;
    }
}
