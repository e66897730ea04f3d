/*
 * Keeps a row's key list as it is given; the one-argument constructor gives the row a weight of
 * 1.0.
 */
package app.core;

import java.util.List;

/**
 * One keyboard row; heightWeight scales its height.
 */
public final class KeyRow {
    public final List keys;
    public final float heightWeight;

    public KeyRow(List keys, float heightWeight) {
        this.keys = keys;
        this.heightWeight = heightWeight;
    }

    public KeyRow(List keys) {
        this(keys, 1.0f);
    }
}
