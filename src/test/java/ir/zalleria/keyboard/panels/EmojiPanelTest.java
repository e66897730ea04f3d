/*
 * Opens the emoji panel the way the keyboard does: it finds the key whose action is an EmojiAction
 * in the loaded layout and hands it to the key handler. It then taps a grid cell and checks that
 * the emoji reaches the editor and the recent list. Going by the checks, the first tab is the
 * recent one and the second a regular category. layout measures at a fixed 1080×900 and idles the
 * main looper so the grid's RecyclerView binds its children before they are read.
 */
package ir.zalleria.keyboard.panels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.EmojiAction;
import app.core.EmojiPanelView;
import app.core.CharacterPanelView;
import app.core.KeyDef;
import app.core.KeyRow;
import app.core.PanelType;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.core.TypaImeService;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiPanelTest {
    private TypaImeService service;
    private EditText editor;

    @Before
    public void setUp() throws Exception {
        editor = new EditText(RuntimeEnvironment.getApplication());
        service = ImeTestSupport.start(editor);
    }

    private void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 900);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The emoji key opens the panel; a tapped emoji goes to the editor and then shows under the recent tab. */
    @Test
    public void tappedEmojiIsTypedAndRecent() {
        KeyDef emojiKey = null;
        // Rows and keys are read as Object and cast. If several keys carry an EmojiAction, the
        // last wins; if none does, emojiKey stays null and the next call throws.
        for (Object row : service.keyboardView.layout.rows) {
            for (Object key : ((KeyRow) row).keys) {
                if (((KeyDef) key).action instanceof EmojiAction) {
                    emojiKey = (KeyDef) key;
                }
            }
        }
        service.keyHandler.handleAction(emojiKey, emojiKey.action);
        assertEquals(PanelType.EMOJI, service.currentPanel);
        CharacterPanelView panel = (CharacterPanelView) service.panelFrame.getChildAt(0);
        panel.getTabStrip().getChildAt(1).performClick();
        layout(panel);
        RecyclerView grid = panel.gridView;
        // The third visible cell. Its text is read before the click, so the check does not depend
        // on which emoji the category lists.
        TextView cell = (TextView) grid.getChildAt(2);
        String emoji = cell.getText().toString();
        cell.performClick();
        assertEquals(emoji, editor.getText().toString());

        panel.getTabStrip().getChildAt(0).performClick();
        layout(panel);
        // The recent tab now shows the tapped emoji first, and the stored recent list agrees.
        assertEquals(emoji, ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals(emoji, EmojiPanelView.readRecentEmojis(service).get(0));
    }
}
