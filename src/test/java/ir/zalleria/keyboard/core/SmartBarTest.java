/*
 * Robolectric tests of the smart bar above the keyboard. Each test starts the IME service bound to
 * a new EditText and lays out its keyboard view. The tests then drive the bar through real key
 * taps, the clipboard or clicks on its child views. Suggestions and clip chips appear only after
 * background work, so those tests poll with await, which sleeps and then idles the main looper.
 * Panel and settings buttons act at once and are checked directly.
 */
package ir.zalleria.keyboard.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.core.PanelType;
import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.ui.SettingsActivity;
import ir.zalleria.keyboard.view.KeyboardView;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmartBarTest {
    private TypaImeService service;
    private EditText editor;
    private KeyboardView view;

    @Before
    public void setUp() throws Exception {
        editor = new EditText(RuntimeEnvironment.getApplication());
        service = ImeTestSupport.start(editor);
        view = service.keyboardView;
        // Key bounds exist only after a layout, and tap and type look keys up by those bounds.
        ImeTestSupport.layout(view);
    }

    private void type(String letters) {
        for (char c : letters.toCharArray()) {
            // Space maps to the key id "space", and every other character becomes "fa_" plus that
            // character. This means only letters on the Persian layout can be typed.
            ImeTestSupport.tap(view, c == ' ' ? "space" : "fa_" + c);
        }
    }

    /** Lets the IO work (Room) finish and the main thread take its results. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 30 ms, about three seconds, before the assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private View button(int description) {
        ViewGroup buttons = service.smartBar.buttonsContainer;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Buttons are matched by content description against the resource string, so their
            // order in the container doesn't matter.
            if (service.getString(description).contentEquals(buttons.getChildAt(i).getContentDescription())) {
                return buttons.getChildAt(i);
            }
        }
        throw new AssertionError("no button " + service.getString(description));
    }

    /** A word typed twice is learned and comes first for its prefix, then the dictionary's words; a tap replaces the prefix. */
    @Test
    public void learnedWordIsSuggestedFirstAndATapReplacesTheWord() throws Exception {
        type("\u062f\u0648\u0634\u0627\u0628 ");
        type("\u062f\u0648\u0634\u0627\u0628 ");
        // Real time passes here, unlike when the looper is idled, so work on other threads can
        // move on before the prefix is typed.
        Thread.sleep(300);
        // The first two letters of the learned word, a prefix it shares with both dictionary words
        // in the expected list.
        type("\u062f\u0648");
        List<String> expected = Arrays.asList("\u062f\u0648\u0634\u0627\u0628", "\u062f\u0648\u0633\u062a", "\u062f\u0648\u0633\u062a\u0627\u0646");
        // The whole list is compared, so order matters: the learned word first, then the two
        // dictionary words.
        await(() -> expected.equals(service.smartBar.suggestions));

        service.smartBar.suggestionsContainer.getChildAt(0).performClick();
        // The typed text was the word twice and the prefix. The tap replaces the prefix with the
        // whole word and a space, so the editor holds three copies.
        assertEquals("\u062f\u0648\u0634\u0627\u0628 \u062f\u0648\u0634\u0627\u0628 \u062f\u0648\u0634\u0627\u0628 ", editor.getText().toString());
        // After the space the prefix is blank: no suggestions.
        assertTrue(service.smartBar.suggestions.isEmpty());
    }

    /** A copied text shows in the bar with its chips; a chip types its part of the text. */
    @Test
    public void copiedTextShowsWithChipsAndAChipTypesIt() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds a six-digit number among other text. Only that number is checked, as the
        // first chip.
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", "\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f 482913 \u0627\u0633\u062a"));
        // The input view is started again after the clip is set, and the test relies on this
        // restart to show the clip.
        service.onStartInputView(new EditorInfo(), false);
        ViewGroup chips = service.smartBar.entityContainer;
        await(() -> chips.getChildCount() > 0);
        assertEquals(View.VISIBLE, service.smartBar.clipPanel.getVisibility());
        // The first chip's text is the number alone, without the text around it.
        assertEquals("482913", ((TextView) chips.getChildAt(0)).getText().toString());
        chips.getChildAt(0).performClick();
        // The editor was empty, so the chip's text is all it holds.
        assertEquals("482913", editor.getText().toString());
    }

    /** The grid button shows the quick buttons; each opens its panel or does its action. */
    @Test
    public void quickButtonsOpenPanelsAndSettings() {
        // Child 0 of the grid container is the grid button, and its click is checked by the
        // buttons scroll becoming visible.
        service.smartBar.gridContainer.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, service.smartBar.buttonsScroll.getVisibility());
        button(R.string.smartbar_btn_calculator).performClick();
        // Panel buttons set currentPanel on the service directly, so no waiting is needed.
        assertEquals(PanelType.CALCULATOR, service.currentPanel);
        button(R.string.smartbar_btn_saved).performClick();
        assertEquals(PanelType.SAVED_TEXTS, service.currentPanel);
        button(R.string.smartbar_btn_settings).performClick();
        // The settings button starts an activity instead of opening a panel. Robolectric records
        // it as the application's next started activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }
}
