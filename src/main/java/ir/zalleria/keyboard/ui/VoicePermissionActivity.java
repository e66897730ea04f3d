/*
 * Asks for the microphone permission: finishes at once if RECORD_AUDIO is already granted,
 * otherwise requests it and finishes when the answer arrives, whatever the result.
 */
package ir.zalleria.keyboard.ui;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class VoicePermissionActivity extends Activity {
      public VoicePermissionActivity() {
      }

      @Override
      public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                  finish();
            } else {
                  // The request code isn't checked in onRequestPermissionsResult; any result there
                  // ends the activity.
                  ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 9110);
            }
      }

      @Override
      public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            // The grant results are not read, so code that needs the microphone must check the
            // permission again.
            finish();
      }
}
