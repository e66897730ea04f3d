package app.core;

/**
 * The kind of the focused editor, from its input type.
 */
public enum EditorKind {
    /**
     * Declaration order sets ordinal(), so reordering changes anything derived from it.
     */
    TEXT,
    EMAIL,
    URL,
    NUMBER,
    PHONE
}
