/*
 * Appends every element of an iterable to an ArrayList. A Collection source goes in with one bulk
 * addAll, and any other iterable is added element by element.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionUtils extends CollectionsBase {

    public static void addAllTo(Iterable iterable, ArrayList destination) {
        Intrinsics.checkNotNullParameter(iterable, "elements");
        if (iterable instanceof Collection) {
            destination.addAll((Collection) iterable);
        } else {
            for (Object item : iterable) {
                destination.add(item);
            }
        }
    }
}
