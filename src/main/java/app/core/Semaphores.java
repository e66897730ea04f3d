package app.core;

/**
 * Stands in for kotlinx.coroutines.sync.SemaphoreKt, whose SEGMENT_SIZE is private: the number of
 * cells in one semaphore segment, read from the same system property with the same default.
 */
public final class Semaphores {
    public static final int SEGMENT_SIZE = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);

    private Semaphores() {
    }
}
