/*
 * Drives the calculator panel the way a user would, against an EditText bound to a started input
 * method service. setUp opens the panel and keeps its view; press finds a key by a depth-first
 * search of the panel's view tree and clicks it; type presses a sequence of keys. Each test checks
 * the panel's display and what the insert key, or a second equals, commits to the editor.
 */
package ir.zalleria.keyboard.panels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.core.CalculatorView;
import app.core.PanelType;
import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.core.TypaImeService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculatorPanelTest {
    private TypaImeService service;
    private EditText editor;
    private CalculatorView calculator;

    @Before
    public void setUp() throws Exception {
        // The field is static, so it outlives a single test instance; it is reset before each test
        // so no earlier calculation is carried in.
        CalculatorView.savedState = null;
        editor = new EditText(RuntimeEnvironment.getApplication());
        service = ImeTestSupport.start(editor);
        service.showPanel(PanelType.CALCULATOR);
        // The panel frame holds the shown panel as its first child; the cast fails if showPanel
        // put something else there.
        calculator = (CalculatorView) service.panelFrame.getChildAt(0);
        // The clock starts near zero; equals pressed within 300 ms of that would count as a double press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks the panel's view whose label or description is the given text. */
    private void press(String text) {
        // find returns the first match in depth-first order, so a label shared by two views
        // resolves to the one earlier in the tree.
        View found = find(calculator, text);
        if (found == null) {
            // Failing with the label makes a renamed or missing key show up by name, rather than
            // as a NullPointerException on the click.
            throw new AssertionError("no key " + text);
        }
        found.performClick();
    }

    private static View find(View view, String text) {
        // A view matches on its text when it is a TextView, or on its content description for keys
        // without text; String.valueOf turns a missing description into "null", so only a search
        // for that word could match it.
        if ((view instanceof TextView && text.contentEquals(((TextView) view).getText())) || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void type(String... keys) {
        for (String key : keys) {
            press(key);
        }
    }

    /** Operators apply in the order typed, so 12 + 3 × 4 is (12 + 3) × 4; insert commits the whole calculation. */
    @Test
    public void insertCommitsExpressionAndResult() {
        // Left-to-right evaluation: 12 + 3 = 15, then 15 × 4 = 60; usual operator precedence would
        // give 24.
        type("1", "2", "+", "3", "×", "4", "=");
        assertEquals("60", calculator.display.getText().toString());
        // The insert key's label is read from resources, so the test follows changes to that
        // string.
        press(service.getString(R.string.calc_insert_calc));
        assertEquals("12 + 3 × 4 = 60", editor.getText().toString());
    }

    @Test
    public void committedNumbersAreGroupedByThousands() {
        // 1500 × 2 = 3000; both the operand and the result are committed with a comma every three
        // digits.
        type("1", "5", "0", "0", "×", "2", "=");
        press(service.getString(R.string.calc_insert_calc));
        assertEquals("1,500 × 2 = 3,000", editor.getText().toString());
    }

    @Test
    public void divisionByZeroShowsErrorAndCommitsNothing() {
        type("7", "÷", "0", "=");
        // The display shows the error text instead of a number, and the insert that follows adds
        // nothing to the editor.
        assertEquals("خطا", calculator.display.getText().toString());
        press(service.getString(R.string.calc_insert_calc));
        assertEquals("", editor.getText().toString());
    }

    @Test
    public void equalsPressedTwiceQuicklyCommitsTheResult() {
        type("2", "×", "3", "=");
        // The first equals only shows the result; nothing is committed yet.
        assertEquals("", editor.getText().toString());
        // This second equals comes at the same clock time as the first, inside the double-press
        // window, so only the result is committed.
        press("=");
        assertEquals("6", editor.getText().toString());
    }
}
