package app.core;

import java.io.Serializable;

/**
 * Adds nothing but Serializable to DefaultsBase.
 */
public final class SerializableDefaults extends DefaultsBase implements Serializable {
}
