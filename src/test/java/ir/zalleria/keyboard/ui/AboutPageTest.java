/*
 * Opens the about page from the settings screen and checks that the toolbar shows its title. It
 * then taps each link row and checks that the row starts an ACTION_VIEW intent whose data is that
 * row's URL string resource. It also checks that the support row starts SupportActivity. Rows are
 * found by their visible title through SettingsActivityTest.rowTitled.
 */
package ir.zalleria.keyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import ir.zalleria.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {
    @Test
    public void aboutPageOpensFromSettingsAndEachLinkRowOpensItsAddress() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View content = activity.findViewById(R.id.fragmentContainer);
        SettingsActivityTest.rowTitled(content, activity.getString(R.string.settings_about)).performClick();
        // Idling the main looper lets the page change finish before the toolbar title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.settings_about), ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        // Each pair holds a row's title resource and the URL resource its intent must carry.
        int[][] links = {{R.string.about_telegram, R.string.about_telegram_url}, {R.string.about_website, R.string.about_website_url},
                {R.string.about_privacy, R.string.about_privacy_url}};
        for (int[] link : links) {
            SettingsActivityTest.rowTitled(content, activity.getString(link[0])).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent of its own click.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(activity.getString(link[1]), opened.getDataString());
        }
        SettingsActivityTest.rowTitled(content, activity.getString(R.string.about_support)).performClick();
        assertEquals(SupportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
