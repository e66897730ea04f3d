package ir.zalleria.keyboard.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.core.KeyBounds;
import app.core.KeyboardPage;
import app.core.KpCopyTransform;
import app.core.Language;
import app.core.SettingsRepository;
import app.core.ShiftAction;
import ir.zalleria.keyboard.view.KeyboardView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypaImeServiceTest {
    private TypaImeService service;
    private EditText editor;
    private KeyboardView view;

    @Before
    public void setUp() throws Exception {
        editor = new EditText(RuntimeEnvironment.getApplication());
        service = ImeTestSupport.start(editor);
        view = service.keyboardView;
        layout();
    }

    /** The settings store is one per process: each test starts from the defaults. */
    @After
    public void tearDown() {
        // Puts back the primary settings, so a switch set in one test does not carry into the
        // next.
        SettingsRepository.Companion.getInstance(service).update(it -> SettingsRepository.Companion.getPrimary());
    }

    /** Changes one switch as the settings screens do; the keyboard reads it when it is shown again. */
    private void setSwitch(int index, boolean on) {
        SettingsRepository.Companion.getInstance(service).update(new KpCopyTransform(index, on));
        // Restarting input makes the keyboard read the new setting; the layout is redone because
        // the keys can change with it.
        service.onStartInputView(new EditorInfo(), false);
        layout();
    }

    private void layout() {
        ImeTestSupport.layout(view);
    }

    private KeyBounds key(String id) {
        return ImeTestSupport.key(view, id);
    }

    private void touch(int action, KeyBounds bounds) {
        ImeTestSupport.touch(view, action, bounds);
    }

    private void tap(String id) {
        ImeTestSupport.tap(view, id);
    }

    private String text() {
        return editor.getText().toString();
    }

    @Test
    public void keysTypeThroughTheKeyboardView() {
        // Delete takes a whole emoji (two UTF-16 units), not half of it.
        service.commitText("\uD83D\uDE00");
        tap("backspace");
        assertEquals("", text());
        tap("fa_\u0628");
        tap("fa_\u0627");
        tap("space");
        assertEquals("\u0628\u0627 ", text());
        tap("backspace");
        assertEquals("\u0628\u0627", text());

        // A held letter opens its alternatives; release commits the first one.
        KeyBounds alef = key("fa_\u0627");
        touch(MotionEvent.ACTION_DOWN, alef);
        // 600 ms is past the hold delay, so the alternatives are open before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(MotionEvent.ACTION_UP, alef);
        assertEquals("\u0628\u0627\u0622", text());

        // A held delete repeats.
        KeyBounds delete = key("backspace");
        touch(MotionEvent.ACTION_DOWN, delete);
        // 400 ms plus one 55 ms step plus 10 ms spare; the text drops from three characters to
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400 + 55 + 10));
        touch(MotionEvent.ACTION_UP, delete);
        assertEquals("\u0628", text());

        // The language key goes to English; shift gives one capital.
        tap("lang");
        assertEquals(Language.EN, service.currentLanguage);
        tap("shift");
        tap("en_h");
        tap("en_i");
        // Shift applies to one letter only, so the i stays lower case.
        assertEquals("\u0628Hi", text());

        // The symbols page and back.
        tap("to_symbols");
        assertEquals(KeyboardPage.SYMBOLS, service.currentPage);
        // The page toggle shows the page it leads to.
        assertEquals("=\\<", key("sym_toggle").key.primaryLabel);
        tap("sym_1");
        tap("to_letters");
        assertEquals(KeyboardPage.LETTERS, service.currentPage);
        tap("enter");
        // Going back to letters keeps English; enter types a newline.
        assertEquals("\u0628Hi1\n", text());

        tap("lang");
        assertEquals(Language.FA, service.currentLanguage);
    }

    @Test
    public void shiftLocksOnDoubleTap() {
        // Shift states are 0 for off, 1 for one letter and 2 for locked.
        service.onKeyEvent(KeyboardView.BODY_KEY, ShiftAction.INSTANCE);
        assertEquals(1, service.shiftState);
        service.onKeyEvent(KeyboardView.BODY_KEY, ShiftAction.INSTANCE);
        assertEquals(2, service.shiftState);
        service.onKeyEvent(KeyboardView.BODY_KEY, new app.core.TextAction("a"));
        // A typed letter leaves a locked shift locked.
        assertEquals(2, service.shiftState);
        service.onKeyEvent(KeyboardView.BODY_KEY, ShiftAction.INSTANCE);
        assertEquals(0, service.shiftState);
    }

    @Test
    public void symbolsReturnToLettersAfterACharacter() {
        // Index 20 is the auto-return-from-symbols switch.
        setSwitch(20, true);
        tap("to_symbols");
        tap("sym_1");
        assertEquals(KeyboardPage.LETTERS, service.currentPage);
        assertEquals("1", text());
    }

    @Test
    public void firstLetterOfASentenceIsCapitalised() {
        // Index 19 is the capitalise-first switch.
        setSwitch(19, true);
        tap("lang");
        tap("en_h");
        tap("en_i");
        tap("dot");
        tap("space");
        tap("en_a");
        // The start of the text counts as a sentence start too, so H and A are both capitals.
        assertEquals("Hi. A", text());
    }

    @Test
    public void persianDigitsOnTheSymbolsPage() {
        // Index 4 is the Latin-digits-in-Persian switch.
        setSwitch(4, false);
        tap("to_symbols");
        // Both the label and the typed character are the Persian digit.
        assertEquals("\u06f1", view.displayLabel(key("sym_1").key));
        tap("sym_1");
        assertEquals("\u06f1", text());
    }

    @Test
    public void oneHandedButtonsMoveAndWidenTheKeys() {
        // Index 0 is the one-handed switch; the keys go to the right, the buttons to the left.
        setSwitch(0, true);
        assertEquals(View.VISIBLE, service.oneHandedBar.getVisibility());
        // The delete key reaches past 1070 and no key starts before 200.
        assertTrue(key("backspace").right > 1070 && keysLeft() > 200);

        // The first button moves the keys to the other side, the second gives back the full width.
        service.oneHandedBar.getChildAt(0).performClick();
        layout();
        // After the move the keys start at the left edge and the delete key ends before 880.
        assertTrue(keysLeft() < 10 && key("backspace").right < 880);
        service.oneHandedBar.getChildAt(1).performClick();
        layout();
        assertTrue(keysLeft() < 10 && key("backspace").right > 1070);
        // Full width also hides the one-handed buttons.
        assertEquals(View.GONE, service.oneHandedBar.getVisibility());
    }

    private float keysLeft() {
        float left = Float.MAX_VALUE;
        // The keys list is read as plain objects here, so each entry is cast.
        for (Object bounds : view.keys) {
            left = Math.min(left, ((KeyBounds) bounds).left);
        }
        return left;
    }
}
