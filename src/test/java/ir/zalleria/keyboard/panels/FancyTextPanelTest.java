/*
 * Tests the decorator panel's text styles. Each test types text through commitText, clicks a style
 * row by its FancyText id, and checks that the editor's text is replaced by the styled version.
 * pick finds the id's position in FancyText's style names, scrolls the list there and lays the
 * panel out again, so the row's view holder exists before it is clicked. With an empty editor the
 * style is applied to the same sample word that each row's preview shows.
 */
package ir.zalleria.keyboard.panels;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import app.core.DecorViewHolder;
import app.core.FancyText;
import app.core.PanelType;
import app.core.StylePanelView;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.core.TypaImeService;

import java.util.List;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FancyTextPanelTest {
    private TypaImeService service;
    private EditText editor;
    private StylePanelView panel;

    @Before
    public void setUp() throws Exception {
        editor = new EditText(RuntimeEnvironment.getApplication());
        service = ImeTestSupport.start(editor);
        service.showPanel(PanelType.DECORATOR);
        panel = (StylePanelView) service.panelFrame.getChildAt(0);
        layout();
    }

    private void layout() {
        // A fixed, tall size so the RecyclerView lays out its rows; without measure and layout no
        // view holder would be found.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 1600);
    }

    /** Clicks the row of the style with the given FancyText id. */
    private DecorViewHolder pick(String id) {
        List<Pair<String, String>> names = FancyText.INSTANCE.getStyleNames();
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).getFirst().equals(id)) {
                // The adapter positions are taken to follow the order of getStyleNames, which this
                // index relies on.
                panel.list.scrollToPosition(i);
                layout();
                // Null if that position has not been laid out, which would then fail on the click.
                DecorViewHolder row = (DecorViewHolder) panel.list.findViewHolderForAdapterPosition(i);
                row.decorRoot.performClick();
                return row;
            }
        }
        throw new AssertionError("no style " + id);
    }

    @Test
    public void styleRestylesTheTypedText() {
        service.commitText("abc");
        DecorViewHolder row = pick("circled");
        // The typed text is restyled in place, not appended to.
        assertEquals("ⓐⓑⓒ", editor.getText().toString());
        assertEquals("Ⓣⓨⓟⓐ", row.previewView.getText().toString());
    }

    @Test
    public void emptyEditorGetsTheSampleInTheStyle() {
        pick("fullwidth");
        assertEquals("Ｔｙｐａ", editor.getText().toString());
    }

    @Test
    public void boldGivesMathematicalBoldLettersAndDigits() {
        service.commitText("Typa 2024");
        pick("bold");
        // Digits are styled along with letters; the space is left as it is.
        assertEquals("𝐓𝐲𝐩𝐚 𝟐𝟎𝟐𝟒", editor.getText().toString());
    }

    @Test
    public void upsideDownTurnsTheTextAndReversesIt() {
        service.commitText("Typa 2024!");
        pick("upside_down");
        // Each character is turned and the order reversed, so the final "!" comes first.
        assertEquals("¡ㄣᄅ0ᄅ ɐdʎ⊥", editor.getText().toString());
    }

    @Test
    public void charactersOutsideTheAlphabetAreKept() {
        service.commitText("سلام Hello");
        pick("script");
        // Persian letters have no script form and pass through unchanged; only the Latin word
        // changes.
        assertEquals("سلام ℋℯ𝓁𝓁ℴ", editor.getText().toString());
    }

    @Test
    public void boxFrameDrawsLinesTwoLongerThanTheWord() {
        service.commitText("سلام");
        DecorViewHolder row = pick("frame_box");
        // A four-character word gets six line characters on each side.
        assertEquals("──────سلام──────", editor.getText().toString());
        assertEquals("──────Typa──────", row.previewView.getText().toString());
    }

    @Test
    public void emojiStaysWholeWhenSpacedOrStruckThrough() {
        service.commitText("a😀");
        pick("spaced");
        // Spacing puts one space between characters and keeps the emoji whole, though it takes two
        // UTF-16 chars.
        assertEquals("a 😀", editor.getText().toString());
        // The second style acts on the already spaced text: a combining stroke follows each
        // non-space character, and after the whole emoji rather than inside it.
        pick("strikethrough");
        assertEquals("a\u0336 😀\u0336", editor.getText().toString());
    }
}
