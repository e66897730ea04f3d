package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.util.Iterator;

/**
 * One class backs two kinds of sequence; mode decides which iterator reads source.
 */
public final class IterableSource implements Sequence {
    // Selects which iterator iterator() builds
    public final int mode;
    public final Object source;
    public final Function1 target;

    public IterableSource(Sequence source, Function1 target) {
        this.mode = 1;
        this.source = source;
        this.target = target;
    }

    public IterableSource(Function0 seed) {
        this.mode = 0;
        this.source = seed;
        this.target = NextMatchFunction.INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        // Any mode other than 0 falls through to SequenceIterator, which is what the change-source
        // constructor's mode 1 relies on.
        switch (this.mode) {
            case 0:
                return new GeneratorIterator(this);
            default:
                return new SequenceIterator(this);
        }
    }

    /**
     * The first value of a mode-0 sequence, from its seed function; null ends the sequence at once.
     */
    public final Object initialValue() {
        return ((Function0) this.source).invoke();
    }

    /**
     * The value after value in a mode-0 sequence; null ends the sequence.
     */
    public final Object nextValue(Object value) {
        return this.target.invoke(value);
    }
}
