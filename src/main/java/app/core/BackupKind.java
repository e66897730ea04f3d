package app.core;

/** The kind of a pending backup or restore, under the names the backup page uses for RestoreMode's. */
public final class BackupKind {
    /**
     * Aliases, so each compares equal to the RestoreMode it names.
     */
    public static final RestoreMode TEXTS = RestoreMode.REMAP;
    public static final RestoreMode SETTINGS = RestoreMode.MERGE;

    private BackupKind() {
    }
}
