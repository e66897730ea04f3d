/*
 * Holds the content resolver, context, picked Uri and mode from its constructor. invoke passes
 * them to restoreCoroutine with a new SettingsHost built on the same context.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The backup page's restore: reads the pending kind (target) back from the file picked. */
public final class SecondaryImportTask implements Function2<Object, Object, Object> {
    private final ContentResolver resolver;
    private final Context context;
    private final Uri uri;
    private final RestoreMode target;

    public SecondaryImportTask(ContentResolver resolver, Context context, Uri uri, RestoreMode target, BackupFragment owner, Continuation completion) {
        this.resolver = resolver;
        this.context = context;
        this.uri = uri;
        this.target = target;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope argument is not used, and invoke returns whatever restoreCoroutine returns for
        // the running continuation.
        return RestoreCoroutineKt.restoreCoroutine(resolver, context, uri, target, new SettingsHost(context), (Continuation) continuation);
    }
}
