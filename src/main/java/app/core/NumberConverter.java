package app.core;

/**
 * Reads a numeric value from an input buffer.
 */
public interface NumberConverter {
    Number toNumber(InputBuffer byteBuffer);
}
