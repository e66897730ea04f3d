package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The backup page's save: writes the pending backup (target) to the file picked for it. */
public final class PrimaryImportTask implements Function2<Object, Object, Object> {
    private final BackupRestoreTask task;

    public PrimaryImportTask(ContentResolver resolver, Context context, Uri uri, RestoreMode target, BackupFragment owner, Continuation completion) {
        this.task = new BackupRestoreTask(resolver, context, uri, target, new SettingsHost(context));
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Only the continuation argument is passed on. The return value may be the coroutine
        // suspension marker rather than a result.
        return task.run((Continuation) continuation);
    }
}
