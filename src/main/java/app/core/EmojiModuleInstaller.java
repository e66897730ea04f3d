/*
 * Installs an emoji font module. The coroutine body copies the bundled font asset to a file,
 * builds a shell script that lays the font out under /data/adb/modules/typa_emoji, and passes the
 * script to ClipResultFactory.execute. It returns ModuleSuccess.SUCCESS or an ErrorEvent. create
 * builds a fresh instance that holds the same context and fragment, and invoke runs that
 * instance's invokeSuspend. The fragment's profile must be set before the body runs.
 */
package app.core;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

// نصب ماژول فونت ایموجی از طریق ریشه
public final class EmojiModuleInstaller extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final RootGuideFragment fragment;

    public EmojiModuleInstaller(Context context, RootGuideFragment fragment, Continuation continuation) {
        // The arity of 2 matches Function2, which takes the scope and the continuation.
        super(2, continuation);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new EmojiModuleInstaller(context, fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EmojiModuleInstaller) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object copyResult;
        LoadResult outcome;
        // Rethrows if the coroutine was resumed with a failure, so no install step runs on a
        // failed resume.
        ResultKt.throwOnFailure(result);
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext,
                "getApplicationContext(...)");
        DeviceProfile deviceProfile = this.fragment.profile;
        // An unset profile throws here rather than failing later at the manufacturer check.
        if (deviceProfile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profile");
        }
        boolean isSamsung = deviceProfile.manufacturer == Manufacturer.SAMSUNG;
        // A copy exception is wrapped as a failure result instead of being thrown, so it ends up
        // as an ErrorEvent below.
        try {
            copyResult = AssetFiles.copyAssetToFile(applicationContext, "emoji_module.ttf");
        } catch (Throwable throwable) {
            copyResult = ResultKt.createFailure(throwable);
        }
        Throwable failure = KotlinHelpers.exceptionOrNull(copyResult);
        if (failure == null) {
            File file = (File) copyResult;
            // Newlines become a literal backslash-n so the props fit in one single-quoted printf
            // argument, and printf '%b' turns them back into line breaks.
            String escapedProp = StringsKt.replace(
                    "id=typa_emoji\nname=Glyphon iOS Emoji\nversion=v1\nversionCode=1\nauthor=Glyphon\ndescription=Apple-style color emoji font for the whole system.\n",
                    "\n", "\\n", false);
            // On Samsung devices the same font also replaces SamsungColorEmoji.ttf; on other
            // devices this part of the script is empty.
            String samsungCopy = isSamsung ? "cp -f '"
                    + file.getAbsolutePath() + "' '/data/adb/modules/typa_emoji/system/fonts/SamsungColorEmoji.ttf'\nchmod 0644 '/data/adb/modules/typa_emoji/system/fonts/SamsungColorEmoji.ttf'\n"
                    : "";
            String notoCopy = "cp -f '" + file.getAbsolutePath()
                    + "' '/data/adb/modules/typa_emoji/system/fonts/NotoColorEmoji.ttf'\n";
            String writeProp = "printf '%b' '" + escapedProp
                    + "' > '/data/adb/modules/typa_emoji/module.prop'\n";
            // set -e stops the script at the first failing command. The last line ends in || true,
            // so a missing or failing restorecon does not fail the run.
            String script = "set -e\nmkdir -p '/data/adb/modules/typa_emoji/system/fonts'\n"
                    + notoCopy + "chmod 0644 '/data/adb/modules/typa_emoji/system/fonts/NotoColorEmoji.ttf'\n"
                    + samsungCopy + "rm -f '/data/adb/modules/typa_emoji/disable' '/data/adb/modules/typa_emoji/remove'\n"
                    + "touch '/data/adb/modules/typa_emoji/update'\n"
                    + writeProp + "chown -R 0:0 '/data/adb/modules/typa_emoji'\n"
                    + "chmod 0755 '/data/adb/modules/typa_emoji' '/data/adb/modules/typa_emoji/system' '/data/adb/modules/typa_emoji/system/fonts'\n"
                    + "command -v restorecon >/dev/null 2>&1 && restorecon -R '/data/adb/modules/typa_emoji' || true\n";
            Intrinsics.checkNotNullExpressionValue(script, "toString(...)");

            ShellResult shellResult = ClipResultFactory.execute(script);
            if (shellResult.success) {
                outcome = ModuleSuccess.SUCCESS;
            } else {
                String errorText = shellResult.error;
                // If the error stream is blank, the output is used instead, and either one is cut
                // to its first 300 characters.
                String detail = StringsKt.take(
                        StringsKt.isBlank(errorText) ? shellResult.output : errorText, 300);
                outcome = new ErrorEvent("اجرای روت ناموفق بود: ".concat(detail));
            }
        } else {
            outcome = new ErrorEvent("کپی فونت ناموفق بود: "
                    + failure.getMessage());
        }
        return outcome;
    }
}
