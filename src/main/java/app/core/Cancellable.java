/*
 * Declares one no-argument operation, cancel, for implementers to define.
 */
package app.core;

public interface Cancellable {
    void cancel();
}
