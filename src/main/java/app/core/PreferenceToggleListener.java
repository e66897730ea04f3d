/*
 * Handles a settings switch as a one-argument Kotlin function. invoke unboxes the Boolean and
 * passes it to onToggle, which saves the state in the app-wide private UI preferences. When the
 * switch is turned on, onToggle also asks the host fragment for the runtime permission that
 * feature needs. Mode 0 drives the recent-screenshots switch; every other mode drives the SMS
 * one-time-code switch.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferenceToggleListener extends Lambda implements Function1 {
    // selects which preference this toggle writes
    public final int mode;
    public final Context context;
    public final SettingsFragment host;

    public PreferenceToggleListener(Context context, SettingsFragment host, int mode) {
        super(1);
        this.mode = mode;
        this.context = context;
        this.host = host;
    }

    public final void onToggle(boolean enabled) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                // Uses the application context so the preferences file does not depend on the
                // host's own context; apply writes in the background without blocking.
                SharedPreferences.Editor screenshotEditor = context.getApplicationContext().getSharedPreferences("typa_ui_prefs", Context.MODE_PRIVATE).edit();
                screenshotEditor.putBoolean("saveRecentScreenshots", enabled);
                screenshotEditor.apply();
                if (enabled) {
                    host.getClass();
                    // From API 33, media images need READ_MEDIA_IMAGES; on earlier releases
                    // READ_EXTERNAL_STORAGE covers them.
                    String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
                    if (ContextCompat.checkSelfPermission(host.requireHostContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 7001 tells this request apart from the SMS one, which uses
                        // 7002. Nothing is asked when the permission is already granted, and
                        // turning the switch off does not revoke it.
                        host.askPermissions(7001, new String[]{permission});
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                SharedPreferences.Editor smsEditor = context.getApplicationContext().getSharedPreferences("typa_ui_prefs", Context.MODE_PRIVATE).edit();
                smsEditor.putBoolean("readOtpSms", enabled);
                smsEditor.apply();
                if (enabled) {
                    if (ContextCompat.checkSelfPermission(host.requireHostContext(), "android.permission.RECEIVE_SMS") != PackageManager.PERMISSION_GRANTED) {
                        host.askPermissions(7002, new String[]{"android.permission.RECEIVE_SMS"});
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // app.core.Callback
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                // A non-Boolean argument throws ClassCastException, and null throws
                // NullPointerException on unboxing.
                onToggle(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            default:
                onToggle(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
