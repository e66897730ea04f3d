/*
 * Checks the cursor pad panel by clicking its buttons, found by content description through
 * button, against an EditText bound to the service. The clipboard is seeded with "x" before the
 * panel opens, so the copy and cut steps can show the clipboard left unchanged. The test then
 * moves the caret step by step, jumps to both ends, selects all and closes the panel. The teardown
 * closes the shared AppDatabase instance and clears it, so the next test builds a fresh one.
 */
package ir.zalleria.keyboard.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.core.CursorPanel;
import app.core.PanelType;
import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.core.TypaImeService;
import ir.zalleria.keyboard.data.db.AppDatabase;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CursorPanelTest {
    private TypaImeService service;
    private EditText editor;

    @Before
    public void setUp() throws Exception {
        editor = new EditText(RuntimeEnvironment.getApplication());
        service = ImeTestSupport.start(editor);
    }

    /** The keyboard keeps each copied text in the clip history, which opens the database. */
    @After
    public void closeDatabase() {
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /**
     * Matches the content description against the resource string, depth-first; returns null when
     * no view matches, which then fails as a NullPointerException on the click.
     */
    private View button(View view, int label) {
        if (service.getString(label).equals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void movesTheCursorSelectsAllAndCloses() {
        ClipboardManager clipboard = service.getSystemService(ClipboardManager.class);
        // A known clip whose survival shows that the copy and the cut below changed nothing.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "x"));
        service.showPanel(PanelType.CURSOR_PAD);
        View panel = service.panelFrame.getChildAt(0);
        assertTrue(panel instanceof CursorPanel);

        // Copy in an empty editor and cut with nothing selected leave the clipboard as it was.
        button(panel, R.string.panel_cursor_copy).performClick();
        editor.setText("سلام دنیا");
        // The caret sits at 9, the end of the nine-character text, with no selection, so cut has
        // nothing to take.
        editor.setSelection(9);
        button(panel, R.string.panel_cursor_cut).performClick();
        assertEquals("x", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("سلام دنیا", editor.getText().toString());

        // Two steps left from 9 leave the caret at 7.
        button(panel, R.string.panel_cursor_left).performClick();
        button(panel, R.string.panel_cursor_left).performClick();
        assertEquals(7, editor.getSelectionStart());
        // One step right from 7 gives 8; the end is checked, which equals the start when nothing
        // is selected.
        button(panel, R.string.panel_cursor_right).performClick();
        assertEquals(8, editor.getSelectionEnd());
        // This button is looked up by the panel_saved_start string; it moves the caret to 0.
        button(panel, R.string.panel_saved_start).performClick();
        assertEquals(0, editor.getSelectionStart());
        // The end button puts the caret after the last of the 9 characters.
        button(panel, R.string.panel_cursor_end).performClick();
        assertEquals(9, editor.getSelectionStart());

        // Select all spans the whole text, from 0 to 9.
        button(panel, R.string.panel_cursor_select_all).performClick();
        assertEquals(0, editor.getSelectionStart());
        assertEquals(9, editor.getSelectionEnd());

        // Closing removes the panel from the frame and shows the key rows again.
        button(panel, R.string.panel_close).performClick();
        assertEquals(View.VISIBLE, service.keysView.getVisibility());
        assertEquals(0, service.panelFrame.getChildCount());
    }
}
