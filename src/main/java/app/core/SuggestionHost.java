package app.core;

import java.util.List;

/**
 * The keyboard state and settings KeyActionHandler reads and changes: the page, shift state and
 * language, the text before the cursor, and the bridge to the editor.
 */
public interface SuggestionHost {
    Bridge getBridge();

    /**
     * Gives at most count characters before the cursor.
     */
    String textBeforeCursor(int count);

    void requestSuggestions();

    void onWordBoundary();

    Language getCurrentLanguage();

    void setCurrentLanguage(Language language);

    KeyboardPage getCurrentPage();

    void setCurrentPage(KeyboardPage page);

    void rebuildKeyboard();

    int getShiftState();

    void setShiftState(int state);

    void applyShiftToView();

    boolean getSettingsMixedCaseTyping();

    boolean getSettingsCapitalizeFirst();

    boolean getSettingsAutoReturnFromSymbols();

    /**
     * Milliseconds within which a second shift tap counts as a double tap.
     */
    int getSettingsDoubleTapShiftWindowMs();

    List<Language> getSettingsLanguageCycle();
}
