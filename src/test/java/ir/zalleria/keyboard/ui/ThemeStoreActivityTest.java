/*
 * Tests the theme store against two backends, chosen by the typa.api.base system property. One is
 * an address where nothing listens, which leaves only the ThemeRegistry themes. The other is a
 * theme server started as a separate Java process from stubs/ThemeServer.java. openCard finds a
 * theme's position in the activity's list and clicks its view holder to get the preview dialog.
 * Free themes are applied through that dialog's positive button and checked in the settings store;
 * premium ones offer buying instead.
 */
package ir.zalleria.keyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.core.KeyboardTheme;
import app.core.SettingsRepository;
import app.core.ThemeRegistry;
import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.core.TypaImeService;

import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.io.IOException;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreActivityTest {
    /**
     * Assigned in each test before openCard is used.
     */
    private ThemeStoreActivity activity;

    @After
    public void tearDown() throws InterruptedException {
        ImeTestSupport.resetSettings();
        // System properties last for the whole JVM, so the base address is cleared for later
        // tests.
        System.clearProperty("typa.api.base");
    }

    /** Taps the card of theme id and returns the preview dialog it opens. */
    private AlertDialog openCard(String id) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        int position = 0;
        // The id must be in the list, because the loop has no other stop.
        while (!((KeyboardTheme) activity.themes.get(position)).id.equals(id)) {
            position++;
        }
        // Scrolling and idling make the RecyclerView bind that position, so
        // findViewHolderForAdapterPosition returns a holder rather than null.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void appliesAFreeThemeAndKeepsAPremiumOneLocked() throws Exception {
        // No server answers here: the store lists the built-in themes.
        System.setProperty("typa.api.base", "http://127.0.0.1:1");
        activity = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get();
        assertEquals(activity.getString(R.string.store_title), String.valueOf(((MaterialToolbar) activity.findViewById(R.id.toolbar)).getTitle()));
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(ThemeRegistry.themes.size(), recycler.getAdapter().getItemCount());

        AlertDialog free = openCard("gboard_dark");
        Button apply = free.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.store_apply), apply.getText().toString());
        apply.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Applying stores the theme's id as the keyboard theme.
        assertEquals("gboard_dark", SettingsRepository.Companion.getInstance(activity).settings().getThemeId());

        // No licence verifies, so Gold offers only buying, and buying does not apply it.
        AlertDialog premium = openCard("gold");
        Button buy = premium.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.store_buy), buy.getText().toString());
        buy.performClick();
        // The checkout finds no server to create the payment at, and the purchase fails.
        String failed = activity.getString(R.string.store_purchase_failed, activity.getString(R.string.billing_error_create));
        // The purchase fails off the main thread. Polls up to 100 times with 50 ms sleeps (about 5
        // seconds), idling the main looper, until the toast text matches.
        for (int i = 0; i < 100 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // The stored theme is still the free one, so the failed purchase changed nothing.
        assertEquals("gboard_dark", SettingsRepository.Companion.getInstance(activity).settings().getThemeId());

        // A login that comes back with RESULT_OK reports no failure; a cancelled one does.
        ShadowToast.reset();
        // Results are passed straight into onActivityResult, with request code 5526 and no data
        // intent.
        activity.onActivityResult(5526, Activity.RESULT_OK, null);
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.onActivityResult(5526, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.store_login_failed), ShadowToast.getTextOfLatestToast());
    }

    /** The themes of stubs/themes come from the stand-in server (ThemeServer) and join the list. */
    @Test
    public void listsTheServersThemes() throws Exception {
        // The server runs on the same Java as the tests, found under java.home. It takes port
        // 18586 and the stubs/themes folder, and inheritIO sends its output to the test console.
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        Process server = new ProcessBuilder(java, "stubs/ThemeServer.java", "18586", "stubs/themes").inheritIO().start();
        try {
            System.setProperty("typa.api.base", "http://127.0.0.1:18586");
            // The server is ready once it takes a connection.
            for (int i = 0; i < 200; i++) {
                try (Socket socket = new Socket("127.0.0.1", 18586)) {
                    break;
                } catch (IOException notYet) {
                    Thread.sleep(50);
                }
            }
            activity = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get();
            RecyclerView recycler = activity.findViewById(R.id.recycler);
            // The list starts with the built-in themes and grows once the fetch returns, so the
            // loop polls until the count changes.
            for (int i = 0; i < 200 && recycler.getAdapter().getItemCount() == ThemeRegistry.themes.size(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The server adds two entries to the registry's themes; the checks below expect ocean
            // and neon among them.
            assertEquals(ThemeRegistry.themes.size() + 2, recycler.getAdapter().getItemCount());
            // The fetched theme is written as themes/ocean.json in the app's files directory.
            assertTrue(new File(activity.getFilesDir(), "themes/ocean.json").exists());
            // The server's premium theme is locked as the built-in ones are.
            AlertDialog neon = openCard("neon");
            assertEquals(activity.getString(R.string.store_buy), neon.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            // The free one applied becomes the keyboard's theme.
            openCard("ocean").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A newly set up service reads the stored theme, so its theme id is the one the
            // keyboard uses.
            assertEquals("ocean", Robolectric.setupService(TypaImeService.class).theme.id);
        } finally {
            // Running destroy in finally stops the server process even when an assertion fails,
            // freeing the port.
            server.destroy();
        }
    }
}
