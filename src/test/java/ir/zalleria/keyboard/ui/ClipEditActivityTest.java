/*
 * Inserts a clip and starts the clip editor with the extras that carry the clip's id and text. It
 * then changes the text in the editor's dialog, confirms, and waits until the activity finishes.
 * Finally it reads the row back off the main thread. The @After method closes and clears the
 * database singleton so the next test builds a new one.
 */
package ir.zalleria.keyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.concurrent.Executors;

import app.core.ClipItem;
import app.core.ClipRepository;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.data.db.AppDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ClipEditActivityTest {

    @After
    public void closeDatabase() {
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /** The edited text is saved into the clip's row and the activity finishes. */
    @Test
    public void saveStoresEditedTextAndFinishes() throws Exception {
        ClipRepository dao = AppDatabase.provider.getDatabase(RuntimeEnvironment.getApplication()).clipDao();
        // insertClip is a Kotlin suspend function, so Java calls it inside BuildersKt.runBlocking
        // and passes the continuation by hand. A null id lets the database assign one, and the
        // result is the new row id as a boxed Long.
        long id = (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> dao.insertClip(new ClipItem(null, "سلام", 1000L, false), (kotlin.coroutines.Continuation) continuation));

        // The intent ClipPanelView.edit sends.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "ir.zalleria.keyboard.ui.ClipEditActivity");
        intent.putExtra("clip_id", id);
        intent.putExtra("clip_text", "سلام");
        // setup takes the activity through create, start and resume, so its dialog is already
        // showing when it is read below.
        ClipEditActivity activity = Robolectric.buildActivity(ClipEditActivity.class, intent).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The text field is the first child of the dialog's custom view.
        EditText input = (EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        assertEquals("سلام", input.getText().toString());
        input.setText("سلام دنیا");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The save runs on the database's threads: run the main looper until the activity finishes.
        ImeTestSupport.waitFor(activity::isFinishing);
        // Room refuses reads on the main thread.
        assertEquals("سلام دنیا", Executors.newSingleThreadExecutor().submit(dao::getAllSync).get().get(0).text());
    }
}
