package ir.zalleria.keyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.core.KeyboardSettings;
import app.core.SettingsRepository;
import ir.zalleria.keyboard.R;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /** The settings store is one per process: leave it at the defaults for the next test. */
    @After
    public void tearDown() {
        SettingsRepository.Companion.getInstance(RuntimeEnvironment.getApplication())
                .update(it -> SettingsRepository.Companion.getPrimary());
    }

    /** The row that holds the text title: the text sits in the row's title column. */
    private static ViewGroup rowTitled(View view, String title) {
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            return (ViewGroup) view.getParent().getParent();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewGroup row = rowTitled(group.getChildAt(i), title);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void suggestionsSwitchChangesOnlyThatOptionAndBackRestoresTheTitle() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View content = activity.findViewById(R.id.fragmentContainer);
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);

        // The first screen leads to the smart bar page, which the toolbar then names.
        rowTitled(content, activity.getString(R.string.settings_smartbar)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.settings_smartbar), toolbar.getTitle().toString());

        KeyboardSettings before = SettingsRepository.Companion.getInstance(activity).settings();
        ViewGroup row = rowTitled(content, activity.getString(R.string.sb_suggestions));
        SwitchCompat toggle = (SwitchCompat) row.getChildAt(row.getChildCount() - 1);
        assertEquals(before.isSuggestionsEnabled(), toggle.isChecked());
        toggle.performClick();

        KeyboardSettings after = SettingsRepository.Companion.getInstance(activity).settings();
        boolean was = before.isSuggestionsEnabled();
        // toString lists every option: only the switched one differs.
        assertEquals(before.toString().replace("suggestionsEnabled=" + was, "suggestionsEnabled=" + !was), after.toString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.settings_title), toolbar.getTitle().toString());
    }
}
