/*
 * Reports a lone surrogate by its index and the end index of the scanned text.
 */
package app.core;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int endIndex) {
        super("Unpaired surrogate at index " + index + " of " + endIndex);
    }
}
