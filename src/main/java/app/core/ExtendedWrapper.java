/*
 * Protobuf-lite builder that only forwards the message it is given to
 * GeneratedMessageLite.Builder.
 */
package app.core;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class ExtendedWrapper extends GeneratedMessageLite.Builder {
    public ExtendedWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
