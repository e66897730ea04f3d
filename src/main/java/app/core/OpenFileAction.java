/*
 * Takes a context through three steps in order: CommonUtils.createThemeFile, then
 * FileProvider.getUriForFile, then an ACTION_VIEW startActivity. Each step runs in try/catch and
 * stores a throwable as a Kotlin failure value, which KotlinHelpers.exceptionOrNull then tests, so
 * a failure stops the later steps. create and invoke follow the SuspendLambda pattern: invoke
 * builds a new instance bound to the same context and runs invokeSuspend at once.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that builds the theme file and opens it in a viewer, returning a LoadResult or an
 * ErrorEvent instead of throwing.
 */
public final class OpenFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public OpenFileAction(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenFileAction(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((OpenFileAction) create((CoroutineScope) p1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Builds the theme file and hands it to a viewer; falls back when no activity can open it.
    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows if the coroutine was resumed with a failure, before any file work starts.
        kotlin.ResultKt.throwOnFailure(result);
        // The application context is used for every step, which is why the intent needs
        // FLAG_ACTIVITY_NEW_TASK below.
        Context context = this.$context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        Object fileResult;
        try {
            fileResult = CommonUtils.createThemeFile(context);
        } catch (Throwable th) {
            fileResult = kotlin.ResultKt.createFailure(th);
        }
        Throwable fileError = KotlinHelpers.exceptionOrNull(fileResult);
        if (fileError != null) {
            return new ErrorEvent("ساخت فایل تم ناموفق بود: " + fileError.getMessage());
        }
        final File file = (File) fileResult;
        Object uriResult;
        try {
            // The authority is the package name plus ".fileprovider". getUriForFile throws when
            // the file lies outside the provider's configured paths, and that error becomes the
            // second ErrorEvent.
            uriResult = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Throwable th) {
            uriResult = kotlin.ResultKt.createFailure(th);
        }

        Throwable uriError = KotlinHelpers.exceptionOrNull(uriResult);
        if (uriError != null) {
            return new ErrorEvent("آماده\u200cسازی فایل ناموفق بود: " + uriError.getMessage());
        }
        Uri uri = (Uri) uriResult;
        Intent intent = new Intent("android.intent.action.VIEW");

        intent.setDataAndType(uri, "application/octet-stream");

        // This flag grants read permission on the content URI, and without it the viewer cannot
        // open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starting an activity from a non-activity context requires a new task; without this flag
        // startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Object openResult;
        try {
            context.startActivity(intent);
            openResult = FileBuiltEvent.INSTANCE;
        } catch (Throwable it) {
            openResult = kotlin.ResultKt.createFailure(it);
        }
        if (KotlinHelpers.exceptionOrNull(openResult) == null) {
            return (LoadResult) openResult;
        }
        // Any throwable from startActivity, not only a missing viewer, reaches ShareFallback with
        // the same file and MIME type.
        return (LoadResult) ShareFallback.openWithFallback(context, file, "application/octet-stream");
    }
}
