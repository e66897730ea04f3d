package app.core;

import java.util.List;

/**
 * The learned_words DAO (LearnedWordDao). Each member works on the calling thread, so it must not
 * be called on the main thread.
 */
public interface LearnedWordStore {
    /**
     * Null when lang has no such word.
     */
    LearnedWord findWord(String word, String lang);

    /**
     * id 0 inserts a new row; any other id replaces the row with that id.
     */
    void saveWord(LearnedWord word);

    /** Words of lang that start with prefix, most often typed first, then most recently typed. */
    List<String> suggestWords(String lang, String prefix, int limit);

    void deleteAll();
}
