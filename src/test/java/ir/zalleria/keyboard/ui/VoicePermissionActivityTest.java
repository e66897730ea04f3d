/*
 * Checks the microphone permission activity. On start it requests RECORD_AUDIO and stays open;
 * once the shadow grants the permission and the result callback is called, it finishes. The
 * callback takes the request code and permission array from the recorded request, so it matches
 * what the activity asked for.
 */
package ir.zalleria.keyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VoicePermissionActivityTest {
    /** Without the microphone permission the activity asks for it, and closes once it is granted. */
    @Test
    public void asksForTheMicrophoneThenFinishes() {
        VoicePermissionActivity activity = Robolectric.buildActivity(VoicePermissionActivity.class).setup().get();
        // The shadow records the last permission request instead of showing a system dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.RECORD_AUDIO", request.requestedPermissions[0]);
        assertFalse(activity.isFinishing());

        shadowOf(activity).grantPermissions("android.permission.RECORD_AUDIO");
        // The result is passed in by hand, with the recorded request code and permissions and a
        // granted result for the one permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
    }
}
