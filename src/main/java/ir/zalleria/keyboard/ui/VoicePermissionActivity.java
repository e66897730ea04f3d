package ir.zalleria.keyboard.ui;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.core.KotlinHelpers;

import android.app.Activity;
import android.os.Bundle;

public final class VoicePermissionActivity extends Activity {
      public VoicePermissionActivity() {
      }

      @Override
      public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Already granted: close at once without prompting.
            if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
                  finish();
            } else {
                  // 9110 is the request code; the result callback ignores it.
                  ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 9110);
            }
      }

      @Override
      public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
            KotlinHelpers.checkParameterNotNull(permissions, "permissions");
            KotlinHelpers.checkParameterNotNull(grantResults, "grantResults");
            finish();
      }
}
