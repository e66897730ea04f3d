/*
 * Activity-result contract whose input is already an Intent. createIntent returns it unchanged
 * after null checks, and parseResult wraps the result code and returned data in an ActivityResult.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class IntentContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
