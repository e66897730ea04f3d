/*
 * Runs one of five backup actions for a BackupFragment as a no-argument Kotlin function that
 * returns Unit. The constructor fixes mode, and getValue delegates to load. Load switches on mode
 * to do one of two things: record the kind of data on the fragment and start an export or import,
 * or launch a BackupCoroutine.
 */
package app.core;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ConfigLoader extends Lambda implements ValueSupplier {
    // selects which backup action this callback runs
    public final int mode;
    public final BackupFragment owner;

    public ConfigLoader(BackupFragment owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    public final void load() {
        // Modes 0 and 2 export texts and settings under a suggested file name, and 1 and 3 import
        // them. Any other value, negatives included, starts the coroutine.
        switch (mode) {
            case 0:
                // The pending kind is written before the launch call, so it is already set when
                // launchExport runs.
                owner.pendingExportKind = BackupKind.TEXTS;
                BackupFragment.launchExport(owner, "typa_texts.json");
                return;
            case 1:
                owner.pendingImportKind = BackupKind.TEXTS;
                BackupFragment.launchImport(owner);
                return;
            case 2:
                owner.pendingExportKind = BackupKind.SETTINGS;
                BackupFragment.launchExport(owner, "typa_settings.json");
                return;
            case 3:
                owner.pendingImportKind = BackupKind.SETTINGS;
                BackupFragment.launchImport(owner);
                return;
            default:
                // The coroutine is tied to the fragment's lifecycle scope, which cancels it when
                // that lifecycle is destroyed.
                KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(owner.lifecycleOwner()), new BackupCoroutine(owner, null));
                return;
        }
    }

    @Override // app.core.ValueSupplier
    public final Object getValue() {
        switch (mode) {
            case 0:
                load();
                return Unit.INSTANCE;
            case 1:
                load();
                return Unit.INSTANCE;
            case 2:
                load();
                return Unit.INSTANCE;
            case 3:
                load();
                return Unit.INSTANCE;
            default:
                load();
                return Unit.INSTANCE;
        }
    }
}
