/*
 * A protobuf InvalidProtocolBufferException that carries only a message.
 */
package app.core;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public final class MessageException extends InvalidProtocolBufferException {
    public MessageException(String message) {
        super(message);
    }
}
