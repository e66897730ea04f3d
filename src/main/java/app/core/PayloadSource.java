package app.core;

/**
 * Anything that can hand out a Payload on request.
 */
public interface PayloadSource {
    Payload getPayload();
}
