/*
 * Handles the Uri from one of two document pickers on BackupFragment, chosen by kind, and starts
 * the matching import task in the fragment's view lifecycle scope.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

public final class UriCallback implements ResultCallback {
   public final int kind;
   public final BackupFragment owner;

   public UriCallback(BackupFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onResult(Object result) {
      int kind = this.kind;
      Uri uri = (Uri)result;
      BackupFragment owner = this.owner;
      // Kind 0 pairs pendingExportKind with PrimaryImportTask; every other kind pairs
      // pendingImportKind with SecondaryImportTask.
      switch (kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            RestoreMode target = owner.pendingExportKind;
            // The pending mode is read and reset to CANCEL before the null check, so a cancelled
            // pick (null uri) still clears it.
            owner.pendingExportKind = RestoreMode.CANCEL;
            if (uri != null) {
               // The application context is passed on, so the task never holds the fragment's own
               // context.
               Context context = owner.requireContext().getApplicationContext();
               ContentResolver resolver = context.getContentResolver();
               // requireContext throws if the fragment is detached, and the view lifecycle scope
               // cancels the task when the view is destroyed.
               KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(owner.getViewLifecycleOwner()), new PrimaryImportTask(resolver, context, uri, target, owner, null));
            }
            break;
         }
         default: {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            RestoreMode target = owner.pendingImportKind;
            owner.pendingImportKind = RestoreMode.CANCEL;
            if (uri != null) {
               Context context = owner.requireContext().getApplicationContext();
               ContentResolver resolver = context.getContentResolver();
               KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(owner.getViewLifecycleOwner()), new SecondaryImportTask(resolver, context, uri, target, owner, null));
            }
         }
      }
   }
}
