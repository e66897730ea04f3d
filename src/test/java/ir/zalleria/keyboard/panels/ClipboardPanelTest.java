package ir.zalleria.keyboard.panels;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.ClipPanelView;
import app.core.PanelType;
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
public class ClipboardPanelTest {
    private TypaImeService service;
    private EditText editor;

    @Before
    public void setUp() throws Exception {
        editor = new EditText(RuntimeEnvironment.getApplication());
        service = ImeTestSupport.start(editor);
    }

    @After
    public void closeDatabase() {
        // The clip history opens the database; closing and clearing it gives the next test a fresh
        // one.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /**
     * Each text copied while the keyboard runs is kept; the panel lists them newest first; a tapped
     * clip goes into the editor; clear-all empties it.
     */
    @Test
    public void tappedClipGoesToEditorAndClearAllEmpties() throws Exception {
        // Two texts copied in another app before the panel opens.
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "سلام دنیا"));
        Thread.sleep(5); // a later time stamp for the later copy
        clipboard.setPrimaryClip(ClipData.newPlainText("", "کد تایید ۱۲۳۴"));

        service.showPanel(PanelType.CLIPBOARD);
        assertEquals(PanelType.CLIPBOARD, service.currentPanel);
        ClipPanelView panel = (ClipPanelView) service.panelFrame.getChildAt(0);
        // The keyboard's window is not shown under Robolectric: attach the panel as the window would.
        if (!panel.isAttachedToWindow()) {
            panel.onAttachedToWindow();
        }
        // The clips load after the panel attaches; wait until both are listed.
        ImeTestSupport.waitFor(() -> panel.textAdapter.getItemCount() == 2);
        // The list's rows exist only after measure and layout, here 1080 by 900.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 900);

        // Newest first, so index 1 is the text copied first.
        panel.textList.getChildAt(1).performClick();
        assertEquals("سلام دنیا", editor.getText().toString());

        // The header's clear-all button: search field, clear-all, close.
        TextView clearAll = (TextView) ((android.view.ViewGroup) panel.getChildAt(0)).getChildAt(1);
        clearAll.performClick();
        ImeTestSupport.waitFor(() -> panel.textAdapter.getItemCount() == 0);
        // With no clips left, the empty view shows.
        assertEquals(View.VISIBLE, panel.emptyView.getVisibility());
    }
}
