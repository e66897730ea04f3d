/*
 * Opens the root guide page from settings and checks which unlock method it picks for the device.
 * The test device gives BLOCKED, and a manufacturer value set by reflection gives the vendor
 * guide. Before each test, typa.su points at stubs/bin/su, so any su call the guide makes runs
 * that script. The first test also runs the install action, waits for its error toast, and checks
 * that the font was written only inside the app's files.
 */
package ir.zalleria.keyboard.ui;

import static ir.zalleria.keyboard.ui.SettingsActivityTest.rowTitled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.view.View;

import java.io.File;

import app.core.DialogAction;
import app.core.RootGuideFragment;
import app.core.UnlockMethod;
import ir.zalleria.keyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RootGuideTest {
    /** Never the machine's own su (these machines run as root): the stand-in of stubs/, as pom.xml's argLine sets too. */
    @Before
    public void useSuStandIn() {
        // The path is made absolute against the working directory the tests run in.
        System.setProperty("typa.su", new File("stubs/bin/su").getAbsolutePath());
    }

    private static RootGuideFragment openGuide(SettingsActivity activity) {
        rowTitled(activity.findViewById(R.id.fragmentContainer), activity.getString(R.string.settings_root_guide)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click, the fragment in the container must be the guide; the cast fails if
        // another page is showing.
        return (RootGuideFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void guideShowsTheStepsOfTheDeviceAndTheInstallWithoutRootShowsSuError() throws InterruptedException {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RootGuideFragment guide = openGuide(activity);
        View page = guide.getView();

        // Robolectric's device is no known brand and has no su: system emoji cannot be changed.
        assertEquals(UnlockMethod.BLOCKED, guide.capability.method);
        // Rows are matched by their exact visible text; a non-null result means the page shows
        // that row.
        assertNotNull(rowTitled(page, "\u0628\u062f\u0648\u0646 \u0631\u0648\u062a \u0631\u0648\u06cc \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0645\u0645\u06a9\u0646 \u0646\u06cc\u0633\u062a"));
        assertNotNull(rowTitled(page, "\u0631\u0648\u06cc \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647\u060c \u062a\u063a\u06cc\u06cc\u0631 \u0627\u06cc\u0645\u0648\u062c\u06cc\u0650 \u06a9\u0644 \u0633\u06cc\u0633\u062a\u0645 \u0628\u062f\u0648\u0646 \u0631\u0648\u062a \u0645\u0645\u06a9\u0646 \u0646\u06cc\u0633\u062a."));

        // The install row shows only where a su path exists; its action runs here against stubs/bin/su,
        // which refuses as a phone without root does.
        new DialogAction(guide, 0).invoke();
        String expected = "\u0627\u062c\u0631\u0627\u06cc \u0631\u0648\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f: su: permission denied";
        // The action finishes in the background, so this polls for a toast up to 100 times, 50 ms
        // apart, about five seconds.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // trim removes surrounding whitespace, so only the message text is compared.
        assertEquals(expected, ShadowToast.getTextOfLatestToast().trim());
        // The font was copied into the app's own files only.
        assertTrue(new File(activity.getFilesDir(), "emoji_module.ttf").length() > 0);
        // The module path outside the app must not exist, since the refused su call can write
        // nothing there.
        assertFalse(new File("/data/adb/modules/typa_emoji").exists());
    }

    @Test
    public void samsungPhoneGetsTheOneUiGuide() {
        // Both Build values are replaced before the activity is built, so the guide created
        // afterwards sees them.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "samsung");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SECURITY_PATCH", "2025-06-01");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RootGuideFragment guide = openGuide(activity);

        assertEquals(UnlockMethod.SAMSUNG_GUIDE, guide.capability.method);
        assertNotNull(rowTitled(guide.getView(), "\u0631\u0627\u0647\u0646\u0645\u0627 \u0631\u0627 \u062f\u0646\u0628\u0627\u0644 \u06a9\u0646\u06cc\u062f"));
        assertNotNull(rowTitled(guide.getView(), "\u0627\u06cc\u0646 \u0646\u0633\u062e\u0647\u0654 One UI \u0647\u0646\u0648\u0632 \u0627\u062c\u0627\u0632\u0647\u0654 \u0646\u0635\u0628 \u0641\u0648\u0646\u062a \u0634\u062e\u0635\u200c\u062b\u0627\u0644\u062b \u0631\u0627 \u0628\u0627 \u062a\u0631\u0641\u0646\u062f \u0645\u0646\u0637\u0642\u0647 \u0645\u06cc\u200c\u062f\u0647\u062f."));
    }
}
