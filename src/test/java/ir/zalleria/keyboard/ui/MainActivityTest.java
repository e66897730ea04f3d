package ir.zalleria.keyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.core.TypaImeService;
import ir.zalleria.keyboard.theme.KeyboardThemes;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The settings store is one per process: leave it at the defaults for the next test. */
    @After
    public void tearDown() throws InterruptedException {
        ImeTestSupport.resetSettings();
    }

    @Test
    public void statusEntriesAndFirstRunThemeChoice() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the queued main-thread work lets the status texts fill in and the first-run
        // dialog appear before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The keyboard is neither enabled nor selected on a fresh device.
        assertEquals(activity.getString(R.string.main_status_not_enabled),
                ((TextView) activity.findViewById(R.id.txtEnabledStatus)).getText().toString());
        assertEquals(activity.getString(R.string.main_status_not_selected),
                ((TextView) activity.findViewById(R.id.txtSelectedStatus)).getText().toString());

        // The first-run dialog lists the built-in themes; the choice is saved as default_theme.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(KeyboardThemes.INSTANCE.getAll().size(), dialog.getListView().getAdapter().getCount());
        // The second item is picked, and the stored id is checked against that same list index.
        shadowOf(dialog.getListView()).performItemClick(1);
        assertEquals(KeyboardThemes.INSTANCE.getAll().get(1).id,
                activity.getSharedPreferences("typa_settings", Context.MODE_PRIVATE).getString("default_theme", null));
        // It becomes the keyboard's theme, and the first-run dialog does not come back on the next launch.
        assertEquals(KeyboardThemes.INSTANCE.getAll().get(1).id, Robolectric.setupService(TypaImeService.class).theme.id);
        // The next day's prompt waits with its screen: one destroyed before then shows none, an open one shows it.
        int shown = ShadowDialog.getShownDialogs().size();
        // This activity is destroyed before its delayed prompt is due, so it must not show one.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // This activity stays open through the wait, so its prompt is the one extra dialog
        // expected.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Advancing the main looper's clock a full day runs the delayed prompt without a real
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        // Exactly one more dialog is expected: the destroyed activity's prompt must not show.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        // Entries open their screens and the system input method settings.
        activity.findViewById(R.id.entrySupport).performClick();
        // getNextStartedActivity takes the oldest started intent off a queue, so each check must
        // follow its own click.
        assertEquals(SupportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.entryThemeStore).performClick();
        assertEquals(ThemeStoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.entrySettings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.entrySavedTexts).performClick();
        assertEquals(SavedTextsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnEnable).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The language button moves to the next app language.
        activity.findViewById(R.id.btnAppLang).performClick();
        // The expected tag is the one after the starting app language; a different starting
        // language changes the result.
        assertEquals("ckb", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }
}
