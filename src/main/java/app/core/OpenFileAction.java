package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that builds the theme file and opens it in a viewer, returning a UiEvent or an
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
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The application context is used so the activity start below does not depend on the
        // caller's lifetime.
        Context context = this.$context.getApplicationContext();
        CommonUtils.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        Object fileResult;
        try {
            fileResult = CommonUtils.createThemeFile(context);
        } catch (Throwable th) {
            fileResult = ResultUtils.createFailure(th);
        }
        // Each step stores either its value or a failure, and the first failure ends the method
        // with an ErrorEvent that carries the exception message.
        Throwable c = Outcome.exceptionOrNull(fileResult);
        if (c != null) {
            return new ErrorEvent(StringUtils.concat("ساخت فایل تم ناموفق بود: ", c.getMessage()));
        }
        final File file = (File) fileResult;
        Object uriResult;
        try {
            // The authority is the package name plus ".fileprovider", and it has to match the
            // provider declared for this app or the URI cannot be built.
            uriResult = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Throwable th) {
            uriResult = ResultUtils.createFailure(th);
        }

        Throwable c2 = Outcome.exceptionOrNull(uriResult);
        if (c2 != null) {
            return new ErrorEvent(StringUtils.concat("آماده\u200cسازی فایل ناموفق بود: ", c2.getMessage()));
        }
        Uri uri = (Uri) uriResult;
        Intent intent = new Intent("android.intent.action.VIEW");

        // A generic binary type lets any installed viewer offer to handle the file.
        intent.setDataAndType(uri, "application/octet-stream");

        // Flag 1 grants read permission on the content URI, and without it the viewer cannot open
        // the file.
        intent.addFlags(1);
        // This flag starts a new task, which is needed because the intent is launched from a
        // non-activity context.
        intent.addFlags(268435456);
        Object openResult;
        try {
            context.startActivity(intent);
            openResult = FileBuiltEvent.INSTANCE;
        } catch (Throwable it) {
            openResult = ResultUtils.createFailure(it);
        }
        if (Outcome.exceptionOrNull(openResult) == null) {
            return (UiEvent) openResult;
        }
        // Any failure to start the activity, such as having no handler for the intent, goes to the
        // fallback with the same file and type.
        return (UiEvent) ResultUtils.openWithFallback(context, file, "application/octet-stream");
    }
}
