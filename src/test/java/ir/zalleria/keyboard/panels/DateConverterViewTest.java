/*
 * Exercises the date converter panel. Buttons are found by their visible text and fields are
 * filled directly, and the result labels are read right after each setText, so the panel is
 * expected to recompute as the fields change rather than on a button press. Switching direction
 * carries the shown result into the fields as the new input. The test also checks that an invalid
 * day shows a dash, then inserts the result and closes the panel.
 */
package ir.zalleria.keyboard.panels;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.core.DateConverterView;
import app.core.PanelType;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.core.TypaImeService;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateConverterViewTest {
    private TypaImeService service;
    private EditText editor;

    @Before
    public void setUp() throws Exception {
        editor = new EditText(RuntimeEnvironment.getApplication());
        service = ImeTestSupport.start(editor);
    }

    private View button(View view, String text) {
        // EditText is a TextView subclass, so it is excluded; otherwise a field whose text equals
        // a label could be matched instead of the button.
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void convertsJalaliToGregorianAndBackAndInsertsTheResult() {
        service.showPanel(PanelType.DATE_CONVERTER);
        DateConverterView panel = (DateConverterView) service.panelFrame.getChildAt(0);

        // The direction is chosen before the fields are filled. The result is shown twice, once in
        // Persian digits with slashes and once in words.
        button(panel, "شمسی به میلادی").performClick();
        panel.yearField.setText("1403");
        panel.monthField.setText("1");
        panel.dayField.setText("1");
        assertEquals("۲۰۲۴/۰۳/۲۰", panel.resultNumericLabel.getText().toString());
        assertEquals("۲۰ مارس ۲۰۲۴", panel.resultWordsLabel.getText().toString());

        // The other direction takes the result as its input: 2024-03-20 is 1403/01/01.
        button(panel, "میلادی به شمسی").performClick();
        // After the switch, the year field holds the previous result's year in Latin digits.
        assertEquals("2024", panel.yearField.getText().toString());
        assertEquals("۱۴۰۳/۰۱/۰۱", panel.resultNumericLabel.getText().toString());

        // Esfand 1403 has 30 days (a leap year), Esfand 1402 only 29.
        button(panel, "شمسی به میلادی").performClick();
        // Month 12, day 30 is a valid day in the year already in the field.
        panel.monthField.setText("12");
        panel.dayField.setText("30");
        assertEquals("۲۰۲۵/۰۳/۲۰", panel.resultNumericLabel.getText().toString());
        // Changing only the year makes the same day invalid, and the label shows a dash instead of
        // a date.
        panel.yearField.setText("1402");
        assertEquals("—", panel.resultNumericLabel.getText().toString());
        // The year is set back so the insert below takes a valid result.
        panel.yearField.setText("1403");

        // Insert commits the numeric label's text, not the words.
        button(panel, "درج در متن").performClick();
        assertEquals("۲۰۲۵/۰۳/۲۰", editor.getText().toString());

        // Close shows the key rows again and empties the panel frame.
        button(panel, "بستن").performClick();
        assertEquals(View.VISIBLE, service.keysView.getVisibility());
        assertEquals(0, service.panelFrame.getChildCount());
    }
}
