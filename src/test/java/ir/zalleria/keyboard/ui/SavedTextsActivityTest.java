/*
 * Drives the saved texts screen against the database: the add dialog and its check for content,
 * the rows of the RecyclerView, clearing after a confirmation, and reordering by drag through
 * SavedTextsDragCallback. Database changes reach the adapter later, so checks wait with
 * ImeTestSupport.waitFor on the adapter's items instead of asserting at once. closeDatabase closes
 * and clears the singleton after each test. Each test expects the three sample texts of an empty
 * table at its start.
 */
package ir.zalleria.keyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SavedText;
import app.core.SavedTextsDragCallback;
import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.data.db.AppDatabase;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SavedTextsActivityTest {

    @After
    public void closeDatabase() {
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /**
     * Clearing keeps the row count at four, so the wait below checks the items' content instead of
     * their number.
     */
    private static boolean listed(SavedTextsActivity activity, String content) {
        for (SavedText text : activity.adapter.items) {
            if (text.getContent().equals(content)) {
                return true;
            }
        }
        return false;
    }

    /** A text is added through the add dialog, is listed on screen, and is cleared from its slot. */
    @Test
    public void addListAndClearText() throws Exception {
        SavedTextsActivity activity = Robolectric.buildActivity(SavedTextsActivity.class).setup().get();
        // An empty table gets the three sample texts.
        ImeTestSupport.waitFor(() -> activity.adapter.getItemCount() == 3);

        activity.findViewById(R.id.btnAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTitle)).setText("نشانی");
        // Without content the dialog stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog still showing means the positive button did not accept a title without
        // content.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editContent)).setText("تهران، خیابان آزادی");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With content set, the positive button dismisses the dialog at once, before the save
        // reaches the list.
        assertFalse(dialog.isShowing());

        // The new text takes the slot after the samples, and its row shows its title and text.
        ImeTestSupport.waitFor(() -> activity.adapter.getItemCount() == 4);
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Waits until row 3 is laid out, so its views can be read.
        ImeTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(3);
        assertEquals("نشانی", ((TextView) row.itemView.findViewById(R.id.savedTitle)).getText().toString());
        assertEquals("تهران، خیابان آزادی", ((TextView) row.itemView.findViewById(R.id.savedContent)).getText().toString());
        // The samples hold slots 1 to 3, so the new text gets slot 4.
        assertEquals(4, activity.adapter.items.get(3).getSlot());

        // The row's clear button asks first; on OK the slot is emptied.
        row.itemView.findViewById(R.id.btnClear).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling after the confirmation is fetched lets it finish showing before its button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ImeTestSupport.waitFor(() -> !listed(activity, "تهران، خیابان آزادی"));
        // The count stays 4: the cleared row remains listed, only without that content.
        assertEquals(4, activity.adapter.getItemCount());
    }

    /** A row dragged to another place keeps it, and the texts are renumbered by slot in the new order. */
    @Test
    public void dragRenumbersSlots() throws Exception {
        SavedTextsActivity activity = Robolectric.buildActivity(SavedTextsActivity.class).setup().get();
        ImeTestSupport.waitFor(() -> activity.adapter.getItemCount() == 3);
        RecyclerView list = activity.findViewById(R.id.recycler);
        ImeTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        String first = activity.adapter.items.get(0).getContent();

        // The callback works on the activity directly, so the test calls its drag steps without
        // touch gestures.
        SavedTextsDragCallback drag = new SavedTextsDragCallback(activity);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        drag.onMove(list, row, list.findViewHolderForAdapterPosition(1));
        // clearView ends the drag after onMove has moved row 0 onto row 1; the wait below expects
        // the new order saved with renumbered slots.
        drag.clearView(list, row);

        // For example, the text that held slot 1 moves to position 1 with slot 2, and the text now
        // first gets slot 1.
        ImeTestSupport.waitFor(() -> activity.adapter.items.get(1).getContent().equals(first)
                && activity.adapter.items.get(1).getSlot() == 2 && activity.adapter.items.get(0).getSlot() == 1);
    }
}
