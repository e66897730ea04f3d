/*
 * Drives the settings activity under Robolectric as a user would. Each test opens a page from the
 * first screen by clicking a row found by its title text, changes one control, then checks the
 * stored KeyboardSettings and what the page shows. rowTitled is also used by SettingsPagesTest.
 * After every click that changes page, the main looper is idled before the new page's views are
 * looked up. The last test then starts the input method service and checks that a key press
 * vibrates for the stored time.
 */
package ir.zalleria.keyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.core.KeyBounds;
import app.core.KeyboardSettings;
import app.core.SettingsRepository;
import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.core.ImeTestSupport;
import ir.zalleria.keyboard.core.TypaImeService;
import ir.zalleria.keyboard.view.KeyboardView;

import com.google.android.material.slider.Slider;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /** The settings store is one per process: leave it at the defaults for the next test. */
    @After
    public void tearDown() throws InterruptedException {
        ImeTestSupport.resetSettings();
    }

    /** The row that holds the text title: the text sits in the row's title column. */
    static ViewGroup rowTitled(View view, String title) {
        // contentEquals compares the text as a CharSequence, so styled text with the same
        // characters still matches. The row is the TextView's grandparent because the title sits
        // in a column inside the row; a row nested any other way would return the wrong group or
        // fail the cast.
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            return (ViewGroup) view.getParent().getParent();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first over the children in order, so when two rows carry the same title the
            // first one in layout order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewGroup row = rowTitled(group.getChildAt(i), title);
                if (row != null) {
                    return row;
                }
            }
        }
        // Returns null when no TextView in the tree matches. Callers use the result at once, so a
        // missing title ends the test with a NullPointerException.
        return null;
    }

    @Test
    public void suggestionsSwitchChangesOnlyThatOptionAndBackRestoresTheTitle() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View content = activity.findViewById(R.id.fragmentContainer);
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);

        // The first screen leads to the smart bar page, which the toolbar then names.
        rowTitled(content, activity.getString(R.string.settings_smartbar)).performClick();
        // Idling runs the posted work that shows the smart bar page; until then the toolbar still
        // carries the first screen's title.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.settings_smartbar), toolbar.getTitle().toString());

        // The process-wide store instance is the one the page writes to, so a read before and
        // after the click shows the click's effect.
        KeyboardSettings before = SettingsRepository.Companion.getInstance(activity).settings();
        ViewGroup row = rowTitled(content, activity.getString(R.string.sb_suggestions));
        // The switch is expected as the row's last child, and its starting state must mirror the
        // stored option.
        SwitchCompat toggle = (SwitchCompat) row.getChildAt(row.getChildCount() - 1);
        assertEquals(before.isSuggestionsEnabled(), toggle.isChecked());
        toggle.performClick();

        KeyboardSettings after = SettingsRepository.Companion.getInstance(activity).settings();
        boolean was = before.isSuggestionsEnabled();
        // toString lists every option: only the switched one differs.
        assertEquals(before.toString().replace("suggestionsEnabled=" + was, "suggestionsEnabled=" + !was), after.toString());

        // Back pops the smart bar page; after idling, the toolbar shows the first screen's title
        // again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.settings_title), toolbar.getTitle().toString());
    }

    @Test
    public void swipeActionPickedOnTheTypingPageIsStoredAndShownOnItsRow() throws InterruptedException {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View content = activity.findViewById(R.id.fragmentContainer);
        rowTitled(content, activity.getString(R.string.settings_typing)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        KeyboardSettings before = SettingsRepository.Companion.getInstance(activity).settings();
        rowTitled(content, activity.getString(R.string.perf_swipe_up)).performClick();
        // The chooser lists none, cursor_left, cursor_right, select_all, copy, ...: pick copy.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);

        KeyboardSettings after = SettingsRepository.Companion.getInstance(activity).settings();
        // Only the swipeUpAction part of the text is swapped, so a change to any other option
        // makes the strings differ.
        assertEquals(before.toString().replace("swipeUpAction=" + before.getSwipeUpAction(), "swipeUpAction=copy"), after.toString());

        // Once the store has written it, the page is shown again with the new action on the row.
        String copyLabel = activity.getString(R.string.swipe_copy);
        // The row refreshes asynchronously. Each pass sleeps 10 ms and idles the main looper, for
        // at most 200 passes (about 2 seconds), and stops early once the row shows the copy label.
        for (int i = 0; i < 200 && !copyLabel.equals(swipeUpValue(activity, content)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(copyLabel, swipeUpValue(activity, content));
    }

    @Test
    public void vibrationSetOnTheSoundPageComesWithAKeyPress() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View content = activity.findViewById(R.id.fragmentContainer);
        rowTitled(content, activity.getString(R.string.settings_sound)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The page is right to left: a tap at the left end of the vibration slider sets its longest time, 60 ms.
        Slider slider = (Slider) ((ViewGroup) rowTitled(content, activity.getString(R.string.sound_vibration)).getParent()).getChildAt(1);
        // A down and an up at x = 1, the left edge, make one tap. touch calls onTouchEvent
        // directly, so no parent dispatch or interception takes part.
        touch(slider, MotionEvent.ACTION_DOWN, 1, slider.getHeight() / 2);
        touch(slider, MotionEvent.ACTION_UP, 1, slider.getHeight() / 2);
        assertEquals(60, SettingsRepository.Companion.getInstance(activity).settings().getVibrationMs());

        // A key pressed on the keyboard vibrates that long.
        TypaImeService service = Robolectric.setupService(TypaImeService.class);
        service.onCreateInputView();
        KeyboardView view = service.keyboardView;
        // The width is exactly 1080 px and the height unspecified, letting the keyboard choose its
        // own height; the key bounds are read only after this measure and layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        KeyBounds key = (KeyBounds) view.keys.get(0);
        // The press lands at the centre of the first key's bounds.
        touch(view, MotionEvent.ACTION_DOWN, (key.left + key.right) / 2, (key.top + key.bottom) / 2);
        // The shadow Vibrator records the duration of the last vibration, which must equal the
        // stored 60 ms.
        assertEquals(60, shadowOf(service.getSystemService(Vibrator.class)).getMilliseconds());
    }

    private static void touch(View view, int action, float x, float y) {
        // The down time and event time are both the current uptime, with meta state 0. The event
        // is recycled afterwards because obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /** The value shown at the end of the swipe up row, after its title column. */
    private static String swipeUpValue(SettingsActivity activity, View content) {
        ViewGroup row = rowTitled(content, activity.getString(R.string.perf_swipe_up));
        // The value label is expected as the row's second child, right after the title column.
        return ((TextView) row.getChildAt(1)).getText().toString();
    }
}
