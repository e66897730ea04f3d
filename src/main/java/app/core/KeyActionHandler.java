/*
 * Turns key presses into text edits, cursor moves, panel requests and keyboard-state changes,
 * reading settings and state from the host and writing text through the host's bridge. A key with
 * several multi-tap characters is handled first and returns early. Every other action ends the
 * multi-tap cycle and is dispatched by its type. State kept between calls is the multi-tap fields
 * and the last shift tap time, and resetShiftState runs after text, space and enter commits.
 */
package app.core;

import ir.zalleria.keyboard.core.TypaImeService;

import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class KeyActionHandler {
    public final SuggestionHost host;
    /**
     * Set to null by every action that takes another path, so the next tap of a multi-tap key
     * starts over at index 0.
     */
    public String lastMultiTapKeyId;
    /**
     * Length of the last multi-tap character, used both to read it back before the cursor and to
     * delete it when cycling.
     */
    public int lastMultiTapLength;
    public long lastCommitMillis;
    public int multiTapIndex;
    public final Random random;
    /**
     * Time of the last shift tap, 0 when none counts; resetShiftState zeroes it, so typing between
     * two shift taps keeps them from forming a double tap.
     */
    public long lastShiftTapMillis;

    public static final WordCharacters wordChars = new WordCharacters(2, 0);

    public KeyActionHandler(TypaImeService host) {
        Intrinsics.checkNotNullParameter(host, "host");
        this.host = host;
        this.random = new Random();
    }

    public final void handleAction(KeyDef key, KeyAction action) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(action, "action");
        SuggestionHost host = this.host;
        Bridge bridge = host.getBridge();

        if (action instanceof TextAction) {
            List<String> multiTapChars = key.multiTapChars;
            // Keys with one multi-tap character or none skip this block and are handled as plain
            // text below.
            if (multiTapChars.size() > 1) {
                long now = System.currentTimeMillis();
                // Repeated taps on the same key within 900 ms cycle through its characters; otherwise start over.
                int nextIndex = 0;
                // lastMultiTapKeyId holds the key id of the last multi-tap commit. A cycle
                // continues only for the same key, within the window, and while the text before
                // the cursor still equals that key's last character. Otherwise the new character
                // is appended and nothing is deleted. With chars [a, b, c] at index 2, the next
                // tap deletes "c" and commits "a", since (2 + 1) % 3 = 0.
                if (Intrinsics.areEqual(key.keyId, this.lastMultiTapKeyId)) {
                    if (now - this.lastCommitMillis <= 900) {
                        String activeWord = host.textBeforeCursor(this.lastMultiTapLength);
                        if (Intrinsics.areEqual(activeWord, multiTapChars.get(this.multiTapIndex))) {
                            bridge.deleteBackward(this.lastMultiTapLength);
                            nextIndex = (this.multiTapIndex + 1) % multiTapChars.size();
                        }
                    }
                }
                this.multiTapIndex = nextIndex;

                String nextChar = multiTapChars.get(this.multiTapIndex);
                bridge.commitText(nextChar);
                this.lastMultiTapLength = nextChar.length();
                this.lastMultiTapKeyId = key.keyId;
                this.lastCommitMillis = now;
                // Multi-tap commits call neither resetShiftState nor onWordBoundary, unlike the
                // plain text path.
                host.requestSuggestions();
                return;
            }
        }

        this.lastMultiTapKeyId = null;

        if (action instanceof TextAction) {
            TextAction textAction = (TextAction) action;
            String output = textAction.text;

            // Mixed-case typing gives each single ASCII letter typed in English a random case; ch
            // < 128 leaves other letters as typed.
            if (host.getSettingsMixedCaseTyping() &&
                    host.getCurrentLanguage() == Language.EN &&
                    output.length() == 1) {
                char ch = output.charAt(0);
                if (Character.isLetter(ch) && ch < 128) {
                    output = String.valueOf(this.random.nextBoolean()
                            ? Character.toUpperCase(ch)
                            : Character.toLowerCase(ch));
                }
            }

            // Applies only to a single lowercase letter in English, so a letter already uppercased
            // by mixed-case typing is left alone. It looks at no more than 3 characters before the
            // cursor and uppercases when they are empty, all whitespace, or end in . ! or ? once
            // trailing whitespace is dropped: "end. " ends in '.' and uppercases, "abc" ends in
            // 'c' and does not.
            if (host.getSettingsCapitalizeFirst() &&
                    host.getCurrentLanguage() == Language.EN &&
                    output.length() == 1 &&
                    Character.isLetter(output.charAt(0)) &&
                    Character.isLowerCase(output.charAt(0))) {
                String textBeforeCursor = host.textBeforeCursor(3);
                boolean isFirstWord = textBeforeCursor.length() == 0;

                if (!isFirstWord) {
                    int lastIndex = textBeforeCursor.length() - 1;
                    int i = lastIndex;
                    int endIndex = 0;
                    // Scans back for the last non-whitespace character; endIndex stays 0 when
                    // there is none, which leaves afterTrim empty.
                    while (i >= 0) {
                        char value = textBeforeCursor.charAt(i);
                        if (!CharsKt.isWhitespace(value)) {
                            endIndex = i + 1;
                            break;
                        }
                        i--;
                    }

                    String afterTrim = textBeforeCursor.subSequence(0, endIndex).toString();
                    boolean onlyWhitespaceBefore = afterTrim.length() == 0;

                    if (!onlyWhitespaceBefore) {
                        char lastNonWhitespace;
                        if (!(afterTrim.length() == 0)) {
                            lastNonWhitespace = afterTrim.charAt(StringsKt.getLastIndex(afterTrim));
                        } else {
                            throw new NoSuchElementException("Char sequence is empty.");
                        }

                        if (lastNonWhitespace == '.' || lastNonWhitespace == '!' || lastNonWhitespace == '?' || lastNonWhitespace == '\n') {
                            output = output.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(output, "toUpperCase(...)");
                        }
                    } else {
                        output = output.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(output, "toUpperCase(...)");
                    }
                } else {
                    output = output.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(output, "toUpperCase(...)");
                }
            }

            // A single character outside wordChars marks a word boundary before it is committed;
            // longer text never does.
            if (output.length() == 1 && !this.wordChars.isWordChar(output.charAt(0))) {
                host.onWordBoundary();
            }

            bridge.commitText(output);
            // Turns off shift state 1 after the commit, while state 2 is kept.
            resetShiftState();

            // With this setting on, a character typed on either symbol page switches back to
            // letters and rebuilds the keyboard.
            if (host.getSettingsAutoReturnFromSymbols() &&
                    (host.getCurrentPage() == KeyboardPage.SYMBOLS ||
                            host.getCurrentPage() == KeyboardPage.SYMBOLS2)) {
                host.setCurrentPage(KeyboardPage.LETTERS);
                host.rebuildKeyboard();
            }
            host.requestSuggestions();

        } else if (action instanceof DeleteAction) {
            // Deletes one character and leaves shift state unchanged.
            bridge.deleteBackward(1);
            host.requestSuggestions();

        } else if (action instanceof EnterAction) {
            host.onWordBoundary();
            bridge.performEnter();
            resetShiftState();
            host.requestSuggestions();

        } else if (action instanceof SpaceAction) {
            host.onWordBoundary();
            bridge.commitText(" ");
            resetShiftState();
            host.requestSuggestions();

        } else if (action instanceof ShiftAction) {
            long now = System.currentTimeMillis();
            int doubleTapWindowMs = host.getSettingsDoubleTapShiftWindowMs();
            int currentShiftState = host.getShiftState();
            int newShiftState;

            // From 0 a tap gives 1, or 2 when it follows another tap within the window; from 1 a
            // quick tap gives 2 and a slow one 0; from 2 any tap gives 0. With a 300 ms window,
            // taps 200 ms apart go 0, 1, 2.
            if (currentShiftState == 0) {
                newShiftState = (this.lastShiftTapMillis != 0 && now - this.lastShiftTapMillis <= doubleTapWindowMs) ? 2 : 1;
            } else if (currentShiftState == 1) {
                newShiftState = (this.lastShiftTapMillis != 0 && now - this.lastShiftTapMillis <= doubleTapWindowMs) ? 2 : 0;
            } else {
                newShiftState = 0;
            }

            // Recorded even when the new state is 0, so a tap that turns shift off can begin the
            // next double tap.
            this.lastShiftTapMillis = now;
            host.setShiftState(newShiftState);
            host.applyShiftToView();

        } else if (action instanceof LanguageCycleAction) {
            List<Language> cycle = host.getSettingsLanguageCycle();
            if (!cycle.isEmpty()) {
                // indexOf gives -1 when the current language is not in the cycle, so (-1 + 1) %
                // size picks the first entry; with three entries and the last one current, (2 + 1)
                // % 3 = 0 wraps to the first.
                int nextIndex = (cycle.indexOf(host.getCurrentLanguage()) + 1) % cycle.size();
                host.setCurrentLanguage(cycle.get(nextIndex));
                // Shift is cleared for any language but EN, and the page always returns to
                // letters; an empty cycle changes nothing.
                if (host.getCurrentLanguage() != Language.EN) {
                    host.setShiftState(0);
                }
                host.setCurrentPage(KeyboardPage.LETTERS);
                host.rebuildKeyboard();
            }

        } else if (action instanceof PageAction) {
            host.setCurrentPage(((PageAction) action).page);
            host.rebuildKeyboard();

        } else if (action instanceof EmojiAction) {
            bridge.showPanel(PanelType.EMOJI);
        } else if (action instanceof SelectAllAction) {
            bridge.selectAll();
        } else if (action instanceof CopyAction) {
            bridge.copyAll();
        } else if (action instanceof PasteAction) {
            bridge.paste();
        } else if (action instanceof ClipboardAction) {
            bridge.showPanel(PanelType.CLIPBOARD);
        } else if (action instanceof SavedTextsAction) {
            bridge.showPanel(PanelType.SAVED_TEXTS);
        } else if (action instanceof TranslateAction) {
            bridge.showPanel(PanelType.TRANSLATE);
        } else if (action instanceof CalculatorAction) {
            bridge.showPanel(PanelType.CALCULATOR);
        } else if (action instanceof DateConverterAction) {
            bridge.showPanel(PanelType.DATE_CONVERTER);
        } else if (action instanceof SymbolsAction) {
            bridge.showPanel(PanelType.SYMBOLS);
        } else {
            // NoAction and any type not listed do nothing.
            if (action instanceof MoveCursorAction) {
                bridge.moveCursor(((MoveCursorAction) action).offset);
                return;
            } else {
                if (action instanceof NoAction) {
                    return;
                }
                return;
            }
        }
    }

    /**
     * Zeroes the shift tap time on every call but turns off only state 1, updating the view just
     * in that case.
     */
    public final void resetShiftState() {
        this.lastShiftTapMillis = 0L;
        if (this.host.getShiftState() == 1) {
            this.host.setShiftState(0);
            this.host.applyShiftToView();
        }
    }
}
