/*
 * Exercises five settings pages end to end. Each test opens a page through openPage, drives its
 * rows and dialogs, then checks the settings store, the database or the activity started next.
 * Keyboards built afterwards through ImeTestSupport.start read the stored settings, which links a
 * choice made on a page to what a fresh input view shows. Every row click and dialog button press
 * is followed by idling the main looper, so posted work has run before anything is checked.
 */
package ir.zalleria.keyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;

import app.core.KeyDef;
import app.core.KeyRow;
import app.core.KeyboardSettings;
import app.core.KeyboardVendor;
import app.core.LearnedWord;
import app.core.LearnedWordDao;
import app.core.SettingsRepository;
import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.core.TypaImeService;
import ir.zalleria.keyboard.data.db.AppDatabase;
import ir.zalleria.keyboard.view.KeyboardView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings pages reached from the first settings screen, each used as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    /**
     * Both fields are set by openPage and stay null until a test calls it; click depends on
     * content.
     */
    private SettingsActivity activity;
    private View content;

    /** The settings store is one per process: leave it at the defaults for the next test. */
    @After
    public void tearDown() throws InterruptedException {
        ImeTestSupport.resetSettings();
    }

    private static SettingsRepository store() {
        // Uses the application context, reaching the same instance the activity writes through.
        return SettingsRepository.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts the settings and opens the page of the first screen's row titled titleRes. */
    private void openPage(int titleRes) {
        // A new activity is built on each call, so the fields always refer to the latest one.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        content = activity.findViewById(R.id.fragmentContainer);
        click(activity.getString(titleRes));
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        // Confirms the page really opened, through its toolbar title, before the test goes on.
        assertEquals(activity.getString(titleRes), toolbar.getTitle().toString());
    }

    private void click(String rowTitle) {
        SettingsActivityTest.rowTitled(content, rowTitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestDialog() {
        // ShadowDialog keeps the dialog shown last; the cast expects the page to use an AppCompat
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first with each parent before its children, so found lists views in layout order and
     * index 0 is the first match in the tree.
     */
    private static void collect(View view, Class type, List found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** A keyboard as Android shows it next: a new input view, made from the stored settings. */
    private static KeyboardView nextKeyboard() throws Exception {
        // Each call starts the service on a fresh EditText and returns the input view built for it
        // from the current settings.
        TypaImeService service = ImeTestSupport.start(new EditText(RuntimeEnvironment.getApplication()));
        return service.keyboardView;
    }

    private static KeyDef key(KeyboardView keyboard, String id) {
        // Linear search over every row and key. It returns the first key whose keyId equals id, or
        // null when the layout has none; the multi-tap check below relies on that null.
        for (Object row : keyboard.layout.rows) {
            for (Object key : ((KeyRow) row).keys) {
                if (((KeyDef) key).keyId.equals(id)) {
                    return (KeyDef) key;
                }
            }
        }
        return null;
    }

    private static <T> T onWorker(Callable<T> job) throws Exception {
        // Runs the job on a new single thread and blocks until it ends, so database calls stay off
        // the main thread. An exception from the job comes back wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    @Test
    public void keyLayoutPageStoresASecondCharacterAndTheBaseLayoutThatTheKeyboardUses() throws Exception {
        openPage(R.string.settings_key_layout);

        // The row of the letter Zad edits its characters; its second character becomes "x".
        click(activity.getString(R.string.keyed_key_label, "\u0636"));
        AlertDialog editor = latestDialog();
        List<EditText> fields = new ArrayList<>();
        collect(editor.getWindow().getDecorView(), EditText.class, fields);
        // The second text field found in the editor holds the key's second character; the first
        // field is left as it is.
        fields.get(1).setText("x");
        press(editor, DialogInterface.BUTTON_POSITIVE);
        // The stored form is letter=character, here a single pair for the one key edited.
        assertEquals("\u0636=x", store().settings().getCustomSecondChars());
        // The key id is the fa_ prefix followed by the letter.
        KeyDef zad = key(nextKeyboard(), "fa_\u0636");
        assertEquals("x", zad.secondaryLabel);
        assertTrue(zad.popupChars.contains("x"));

        // The base layout chooser lists the layouts in order: the fifth is the old Nokia pad, whose
        // keyboard has the letters on multi-tap keys.
        click(activity.getString(R.string.appr_vendor_order));
        // Position 4 with id 4 selects the fifth entry of the chooser.
        latestDialog().getListView().performItemClick(null, 4, 4);
        assertEquals(KeyboardVendor.NOKIA_OLD, store().settings().getVendorOrder());
        KeyboardView t9 = nextKeyboard();
        // The multi-tap layout has no fa_ key for the letter; t9_3 instead carries four letters in
        // one label, separated by spaces.
        assertNull(key(t9, "fa_\u0636"));
        assertEquals("\u0633 \u0634 \u0635 \u0636", key(t9, "t9_3").primaryLabel);

        // The page's reset asks, then puts its options back.
        click(activity.getString(R.string.keyed_reset));
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Reset returns every option to SettingsRepository's primary settings, compared as whole
        // toString texts.
        assertEquals(SettingsRepository.Companion.getPrimary().toString(), store().settings().toString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.settings_title), ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    /**
     * NATIVE graphics mode makes draw write real pixels into the bitmap, which the pixel check
     * below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appearanceColourBecomesTheKeyboardBackgroundAndItsLinkOpensTheThemeStore() throws Exception {
        openPage(R.string.settings_appearance);

        // The chooser's first swatch is no colour; the second is black.
        click(activity.getString(R.string.appr_bg_color));
        AlertDialog chooser = latestDialog();
        List<GridLayout> grids = new ArrayList<>();
        collect(chooser.getWindow().getDecorView(), GridLayout.class, grids);
        // The first GridLayout in the chooser holds the swatches; its child at index 1 is black,
        // and one click both stores the colour and closes the dialog.
        grids.get(0).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chooser.isShowing());
        // The colour is stored as a boxed Integer, here opaque black 0xFF000000.
        assertEquals(Integer.valueOf(0xFF000000), store().settings().getCustomBgColor());

        KeyboardView keyboard = nextKeyboard();
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        keyboard.layout(0, 0, keyboard.getMeasuredWidth(), keyboard.getMeasuredHeight());
        Bitmap drawn = Bitmap.createBitmap(keyboard.getWidth(), keyboard.getHeight(), Bitmap.Config.ARGB_8888);
        keyboard.draw(new Canvas(drawn));
        // Pixel (0, 0), the top-left corner, must show the stored background colour.
        assertEquals(0xFF000000, drawn.getPixel(0, 0));

        click(activity.getString(R.string.appr_theme_store));
        // getNextStartedActivity returns the intent the page started, without launching it.
        assertEquals(ThemeStoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetAsksThenRestoresTheDefaultsAndKeepsTheLicence() {
        // Settings built with licence data form the state that a confirmed reset must return to.
        KeyboardSettings licensed = new KeyboardSettings("{\"themes\":[]}", "sig", 5L, "device-1", 0x0FFFFFFF);
        store().update(it -> licensed);
        // A second update changes an option on top of the licence, so changed differs from
        // licensed.
        store().update(new app.core.KpCopyTransform(26, false));
        KeyboardSettings changed = store().settings();
        openPage(R.string.settings_reset);

        click(activity.getString(R.string.reset_all));
        // Cancelling leaves every option exactly as it was.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(changed.toString(), store().settings().toString());

        click(activity.getString(R.string.reset_all));
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming returns exactly to the licensed settings: the later change is undone, the
        // licence data stays, and a toast reports that the reset is done.
        assertEquals(licensed.toString(), store().settings().toString());
        assertEquals(activity.getString(R.string.reset_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingLearnedWordsAsksThenEmptiesTheTable() throws Exception {
        // The DAO is called only through onWorker, off the main thread.
        LearnedWordDao words = (LearnedWordDao) AppDatabase.provider.getDatabase(RuntimeEnvironment.getApplication()).learnedWordDao();
        onWorker(() -> {
            // Saves one learned word for FA, so the table is not empty when the page runs.
            words.saveWord(new LearnedWord(0, "\u0633\u0644\u0627\u0645", "FA", 3, 1L));
            return null;
        });
        openPage(R.string.settings_suggestion_words);

        click(activity.getString(R.string.sb_delete_words));
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Deletion ends asynchronously. Polls up to 200 times, sleeping 10 ms and idling the main
        // looper each time, until findWord returns null.
        for (int i = 0; i < 200 && onWorker(() -> words.findWord("\u0633\u0644\u0627\u0645", "FA")) != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(onWorker(() -> words.findWord("\u0633\u0644\u0627\u0645", "FA")));
    }

    @Test
    public void typingPagePopupRowOpensTheSavedTexts() {
        openPage(R.string.settings_typing);
        click(activity.getString(R.string.perf_popup_keys));
        // The popup keys row opens SavedTextsActivity.
        assertEquals(SavedTextsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
