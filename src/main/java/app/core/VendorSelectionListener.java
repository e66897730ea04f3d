/*
 * Called with the index of the base layout the user picked: the layout at that index in values
 * goes into a settings edit through the fragment's insertItem, and the call returns Unit. An index
 * outside values throws an exception.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The base layout picked in the key layout page's dialog: values[index] becomes the vendor order. */
public final class VendorSelectionListener extends Lambda implements Function1 {
    public final KeyLayoutSettingsFragment fragment;
    public final int kind;
    public final KeyboardVendor[] values;

    public VendorSelectionListener(KeyLayoutSettingsFragment fragment, int kind, KeyboardVendor[] values) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
        this.values = values;
    }

    @Override
    public final Object invoke(Object index) {
        KeyboardVendor picked = values[((Integer) index).intValue()];
        fragment.insertItem(it -> SettingsEdit.with((KeyboardSettings) it, SettingsEdit.VENDOR, picked));
        return Unit.INSTANCE;
    }
}
