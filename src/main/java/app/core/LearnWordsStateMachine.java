package app.core;

import java.util.Iterator;

/**
 * Keeps engine, language, iterator, key and count across suspension points of learnWords.
 */
public final class LearnWordsStateMachine extends ContinuationImpl {

    public SuggestionEngine first;
    public Language second;
    public Iterator iterator;
    public String key;
    public long count;
    public final SuggestionEngine owner;
    public int label;
    public Object result;

    public LearnWordsStateMachine(final SuggestionEngine suggestionEngine, final Continuation continuation) {
        super(continuation);
        this.owner = suggestionEngine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;

        // Sets the sign bit of label. learnWords then gets null arguments, so the fields above
        // must hold them.
        this.label = (this.label | Integer.MIN_VALUE);

        return this.owner.learnWords(null, null, this);
    }


}
