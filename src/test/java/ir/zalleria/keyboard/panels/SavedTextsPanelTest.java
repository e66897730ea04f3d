/*
 * Seeds two saved texts through the database's DAO, opens the saved-texts panel, and checks that
 * tapping a card commits its body and that the panel's first child closes it. save runs the DAO's
 * suspend insert from this blocking test with runBlocking. The teardown closes the shared database
 * instance and clears it, so the next test opens a fresh one.
 */
package ir.zalleria.keyboard.panels;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import app.core.SavedTextsPanelView;
import app.core.PanelType;
import app.core.SavedText;
import app.core.SavedTextDao;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.core.TypaImeService;
import ir.zalleria.keyboard.data.db.AppDatabase;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SavedTextsPanelTest {
    private TypaImeService service;
    private EditText editor;

    @Before
    public void setUp() throws Exception {
        editor = new EditText(RuntimeEnvironment.getApplication());
        service = ImeTestSupport.start(editor);
    }

    @After
    public void closeDatabase() {
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    private static void save(SavedTextDao dao, SavedText text) throws InterruptedException {
        // The lambda passes the continuation on to the suspend insert, and runBlocking waits until
        // it returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.insert(text, continuation));
    }

    /** The panel lists the saved texts by slot; a tapped card puts its text in the editor. */
    @Test
    public void tappedTextGoesToEditor() throws Exception {
        SavedTextDao dao = AppDatabase.provider.getDatabase(service).savedTextDao();
        // The second argument differs (2, then 1), and inserting in that order shows the list is
        // sorted by it rather than by insertion.
        save(dao, new SavedText(0, 2, "نشانی", "تهران، خیابان آزادی", 0L));
        save(dao, new SavedText(0, 1, "سلام", "سلام، وقت بخیر", 0L));

        service.showPanel(PanelType.SAVED_TEXTS);
        assertEquals(PanelType.SAVED_TEXTS, service.currentPanel);
        SavedTextsPanelView panel = (SavedTextsPanelView) service.panelFrame.getChildAt(0);
        // The list loads asynchronously; waitFor polls until both rows are in the adapter.
        ImeTestSupport.waitFor(() -> panel.adapter.getItemCount() == 2);
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 900);

        // Child 1 is the second row, the text with 2, inserted first.
        panel.listView.getChildAt(1).performClick();
        assertEquals("تهران، خیابان آزادی", editor.getText().toString());

        // The panel's first child closes it; currentPanel goes back to null.
        panel.getChildAt(0).performClick();
        assertEquals(null, service.currentPanel);
        assertEquals(View.VISIBLE, service.keysView.getVisibility());
    }
}
