package app.core;

import java.util.Iterator;

/**
 * One class backs two kinds of sequence; mode decides which iterator reads source.
 */
public final class IterableSource implements SequenceSource {
    // Selects which iterator iterator() builds
    public final int mode;
    public final Object source;
    public final Callback target;

    public IterableSource(ChangeSource source, SourceCallback target) {
        this.mode = 1;
        this.source = source;
        this.target = target;
    }

    public IterableSource(SequenceOwner sequence) {
        NoOpCallback callback = NoOpCallback.INSTANCE;
        this.mode = 0;
        this.source = sequence;
        this.target = callback;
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
}
