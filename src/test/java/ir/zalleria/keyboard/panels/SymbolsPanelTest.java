/*
 * Opens the symbols panel from the smart bar rather than through showPanel, types two symbols from
 * one tab, and checks that symbol taps stay out of the shared recent-emoji list. It then holds
 * backspace with hand-built touch events over a fixed clock span, checks that the repeats delete
 * exactly the three letters appended, and closes the panel with the bottom row's first button.
 */
package ir.zalleria.keyboard.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.core.EmojiPanelView;
import app.core.CharacterPanelView;
import app.core.PanelType;
import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.core.TypaImeService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SymbolsPanelTest {
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 900);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The smart bar's symbols button opens SymbolSets' tabs; taps type symbols, not recents; held backspace repeats. */
    @Test
    public void symbolsFromTheSmartBarAreTypedAndHeldBackspaceRepeats() throws Exception {
        EditText editor = new EditText(RuntimeEnvironment.getApplication());
        TypaImeService service = ImeTestSupport.start(editor);
        String symbolsLabel = service.getString(R.string.smartbar_btn_symbols);
        ViewGroup buttons = service.smartBar.buttonsContainer;
        // The first grid child is clicked before the buttons container is searched; every child
        // whose content description matches the symbols label is then clicked.
        service.smartBar.gridContainer.getChildAt(0).performClick();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (symbolsLabel.contentEquals(buttons.getChildAt(i).getContentDescription())) {
                buttons.getChildAt(i).performClick();
            }
        }
        assertEquals(PanelType.SYMBOLS, service.currentPanel);
        CharacterPanelView panel = (CharacterPanelView) service.panelFrame.getChildAt(0);
        // The ninth tab is checked by its label before it is used, so a reordered strip fails here
        // rather than typing other symbols.
        assertEquals("\u0641\u0644\u0634", ((TextView) panel.getTabStrip().getChildAt(8)).getText().toString());

        panel.getTabStrip().getChildAt(8).performClick();
        layout(panel);
        ((TextView) panel.gridView.getChildAt(0)).performClick();
        ((TextView) panel.gridView.getChildAt(1)).performClick();
        assertEquals("\u2190\u2192", editor.getText().toString());
        // The recent list stays empty: symbol taps are kept out of the emoji recents.
        assertTrue(EmojiPanelView.readRecentEmojis(service).isEmpty());

        editor.append("abc");
        // The panel's last child is the bottom row; its second child is backspace and its first
        // the close button.
        ViewGroup bottomRow = (ViewGroup) panel.getChildAt(panel.getChildCount() - 1);
        View backspace = bottomRow.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // Down and up share one downTime; the main looper is advanced 470 ms between them, so the
        // repeat timer can fire while the key is held.
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(470));
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now + 470, MotionEvent.ACTION_UP, 0, 0, 0));
        // Idling after the release lets any queued repeat run, so the check shows the repeats
        // stopped: "abc" is gone and the two symbols remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("\u2190\u2192", editor.getText().toString());

        bottomRow.getChildAt(0).performClick();
        assertEquals(null, service.currentPanel);
    }
}
