/*
 * Reads a Number from a Gson JsonReader at its current token.
 */
package app.core;

import com.google.gson.stream.JsonReader;

public interface NumberConverter {
    Number toNumber(JsonReader reader);
}
