/*
 * Opens a single-choice dialog for one keyboard layout setting, chosen by the which code: 0 the
 * English extra character, 1 the vendor order, 2 the dot character, 3 the space long-press
 * character, and any other value an extra character list that begins with the kashida. getValue is
 * the entry point and defers to showPicker. showPicker reads the current value from the settings
 * to preselect an item. It then wraps a listener that holds the fragment and the choice list in a
 * DialogClickListener. Each branch builds its own AlertBuilder, fills its params, and then creates
 * and shows the dialog.
 */
package app.core;

import android.content.Context;

import ir.zalleria.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds what a picker needs so the dialog can be opened later from a no-argument call. All four
 * fields are set once, in the constructor.
 */
public final class CharPickerAction extends Lambda implements ValueSupplier {
    public final KeyboardSettings settings;
    public final Context context;
    public final KeyLayoutSettingsFragment fragment;
    /**
     * Tested by the switches in getValue and showPicker. Values outside 0 to 3 fall to the default
     * branch.
     */
    public final int which;

    public CharPickerAction(Context context, KeyLayoutSettingsFragment fragment, KeyboardSettings settings, int which) {
        // Arity 0 matches getValue, which takes no arguments.
        super(0);
        this.which = which;
        this.context = context;
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public final Object getValue() {
        // Every branch makes the same showPicker call, which switches on which by itself. The call
        // then returns Unit.INSTANCE rather than null.
        Unit unit = Unit.INSTANCE;
        switch (this.which) {
            case 0:
                showPicker();
                return unit;
            case 1:
                showPicker();
                return unit;
            case 2:
                showPicker();
                return unit;
            case 3:
                showPicker();
                return unit;
            default:
                showPicker();
                return unit;
        }
    }

    public final void showPicker() {
        switch (this.which) {
            case 0:
                Context context = this.context;
                KeyLayoutSettingsFragment fragment = this.fragment;
                KeyboardSettings keyboardSettings = this.settings;
                // Fixed choices. The listener gets this same list, so dialog item positions and
                // list positions stay aligned.
                List extraCharsEn = ArraysKt.asList(new String[]{".", ",", "@", "?", "!", "$", "#", "-", "_", ":", ";", "'"});
                String title = fragment.getString(R.string.keyed_extra_char_en);
                // Throws if getString returns null, before any dialog is built.
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Example: a stored "@" gives index 2. A stored value not in the list gives -1,
                // which the next check turns into 0, so "." shows as checked.
                int checkedExtraEn = extraCharsEn.indexOf(keyboardSettings.getBottomExtraCharEn());
                if (checkedExtraEn < 0) {
                    checkedExtraEn = 0;
                }
                // The listener keeps the fragment and the list. Its third argument is 0 here and
                // 1, 2 or 3 in the other character branches.
                CharSelectionListener listener = new CharSelectionListener(fragment, extraCharsEn, 0);
                Intrinsics.checkNotNullParameter(context, "context");
                AlertBuilder builder = new AlertBuilder(context);
                builder.setTitle(title);
                Object[] items = extraCharsEn.toArray(new String[0]);
                DialogClickListener clickListener = new DialogClickListener(1, listener);
                AlertParams alertParams = builder.params;
                // The runtime array is a String[], which is a CharSequence[] by Java array
                // covariance, so this cast cannot fail.
                alertParams.items = (CharSequence[]) items;
                alertParams.onClickListener = clickListener;
                alertParams.checkedItem = checkedExtraEn;
                alertParams.isSingleChoice = true;
                builder.create();
                builder.show();
                return;
            case 1:
                Context context2 = this.context;
                KeyLayoutSettingsFragment fragment2 = this.fragment;
                KeyboardSettings keyboardSettings2 = this.settings;
                // values() returns the constants in declaration order. vendorNames and the
                // listener's array both follow that order, so a click position points at the same
                // constant in each.
                KeyboardVendor[] values = KeyboardVendor.values();
                String title2 = fragment2.getString(R.string.appr_vendor_order);
                Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
                // Sized to the number of constants. Each constant gets the display name the
                // fragment derives for it.
                ArrayList vendorNames = new ArrayList(values.length);
                for (KeyboardVendor layout : values) {
                    vendorNames.add(fragment2.vendorName(layout));
                }
                KeyboardVendor vendorOrder = keyboardSettings2.getVendorOrder();
                int length = values.length;
                // Stays -1 when the stored layout is not among the choices.
                int checkedVendor = -1;
                // values() never holds null, so a null stored layout matches nothing and leaves checkedVendor
                // at -1.
                for (int i = 0; i < length; i++) {
                    if (vendorOrder == null ? values[i] == null : Intrinsics.areEqual(vendorOrder, values[i])) {
                        checkedVendor = i;
                        break;
                    }
                }
                // Receives the values array itself, so a chosen position can be resolved back to a
                // KeyboardVendor.
                VendorSelectionListener listener2 = new VendorSelectionListener(fragment2, 4, values);
                Intrinsics.checkNotNullParameter(context2, "context");
                AlertBuilder builder2 = new AlertBuilder(context2);
                builder2.setTitle(title2);
                Object[] items2 = vendorNames.toArray(new String[0]);
                DialogClickListener clickListener2 = new DialogClickListener(1, listener2);
                AlertParams alertParams2 = builder2.params;
                alertParams2.items = (CharSequence[]) items2;
                alertParams2.onClickListener = clickListener2;
                // Unlike the character pickers, there is no fallback to 0 here. When no constant
                // matches, -1 is passed through as checkedItem.
                alertParams2.checkedItem = checkedVendor;
                alertParams2.isSingleChoice = true;
                builder2.create();
                builder2.show();
                return;
            case 2:
                Context context3 = this.context;
                KeyLayoutSettingsFragment fragment3 = this.fragment;
                KeyboardSettings keyboardSettings3 = this.settings;
                // Mixes Latin and Arabic-script punctuation. A stored dot character outside these
                // nine falls back to item 0, ".".
                List dotChars = ArraysKt.asList(new String[]{".", "؟", "?", "!", "،", ",", ":", "؛", "…"});
                String title3 = fragment3.getString(R.string.keyed_dot_char);
                Intrinsics.checkNotNullExpressionValue(title3, "getString(...)");
                int checkedDot = dotChars.indexOf(keyboardSettings3.getBottomDotChar());
                if (checkedDot < 0) {
                    checkedDot = 0;
                }
                CharSelectionListener listener3 = new CharSelectionListener(fragment3, dotChars, 1);
                Intrinsics.checkNotNullParameter(context3, "context");
                AlertBuilder builder3 = new AlertBuilder(context3);
                builder3.setTitle(title3);
                Object[] items3 = dotChars.toArray(new String[0]);
                DialogClickListener clickListener3 = new DialogClickListener(1, listener3);
                AlertParams alertParams3 = builder3.params;
                alertParams3.items = (CharSequence[]) items3;
                alertParams3.onClickListener = clickListener3;
                alertParams3.checkedItem = checkedDot;
                alertParams3.isSingleChoice = true;
                builder3.create();
                builder3.show();
                return;
            case 3:
                Context context4 = this.context;
                KeyLayoutSettingsFragment fragment4 = this.fragment;
                KeyboardSettings keyboardSettings4 = this.settings;
                // The same nine entries as the dot list plus "@", "-" and "_", twelve choices in
                // all. They are checked against the space long-press setting.
                List spaceChars = ArraysKt.asList(new String[]{".", "؟", "?", "!", "،", ",", ":", "؛", "…", "@", "-", "_"});
                String title4 = fragment4.getString(R.string.keyed_space_char);
                Intrinsics.checkNotNullExpressionValue(title4, "getString(...)");
                int checkedSpace = spaceChars.indexOf(keyboardSettings4.getSpaceLongPressChar());
                if (checkedSpace < 0) {
                    checkedSpace = 0;
                }
                CharSelectionListener listener4 = new CharSelectionListener(fragment4, spaceChars, 2);
                Intrinsics.checkNotNullParameter(context4, "context");
                AlertBuilder builder4 = new AlertBuilder(context4);
                builder4.setTitle(title4);
                Object[] items4 = spaceChars.toArray(new String[0]);
                DialogClickListener clickListener4 = new DialogClickListener(1, listener4);
                AlertParams alertParams4 = builder4.params;
                alertParams4.items = (CharSequence[]) items4;
                alertParams4.onClickListener = clickListener4;
                alertParams4.checkedItem = checkedSpace;
                alertParams4.isSingleChoice = true;
                builder4.create();
                builder4.show();
                return;
            default:
                Context context5 = this.context;
                KeyLayoutSettingsFragment fragment5 = this.fragment;
                KeyboardSettings keyboardSettings5 = this.settings;
                // Any which value other than 0 to 3, for example 4 or -1, lands here.
                List extraChars = ArraysKt.asList(new String[]{"ـ", "@", "؟", "?", "$", "#", "!", "-", "_", "،", ".", ":"});
                // Display labels may differ from the stored characters, but positions stay aligned
                // one to one with extraChars.
                ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(extraChars, 10));
                for (String label : (List<String>) extraChars) {
                    // The kashida is shown by name since it is invisible on its own.
                    if (Intrinsics.areEqual(label, "ـ")) {
                        label = fragment5.getString(R.string.keyed_kashida_name);
                    }
                    labels.add(label);
                }
                String title5 = fragment5.getString(R.string.keyed_extra_char);
                Intrinsics.checkNotNullExpressionValue(title5, "getString(...)");
                // The lookup uses the raw characters, not the labels, so a stored kashida still
                // matches index 0 even though its label is a name.
                int checkedExtra = extraChars.indexOf(keyboardSettings5.getBottomExtraChar());
                if (checkedExtra < 0) {
                    checkedExtra = 0;
                }
                // The listener is given extraChars, not labels, so it sees the raw characters
                // rather than display names.
                CharSelectionListener listener5 = new CharSelectionListener(fragment5, extraChars, 3);
                Intrinsics.checkNotNullParameter(context5, "context");
                AlertBuilder builder5 = new AlertBuilder(context5);
                builder5.setTitle(title5);
                // The shown items come from labels, while preselection and the listener use
                // extraChars. Their shared positions keep the two in step.
                Object[] items5 = labels.toArray(new String[0]);
                DialogClickListener clickListener5 = new DialogClickListener(1, listener5);
                AlertParams alertParams5 = builder5.params;
                alertParams5.items = (CharSequence[]) items5;
                alertParams5.onClickListener = clickListener5;
                alertParams5.checkedItem = checkedExtra;
                alertParams5.isSingleChoice = true;
                builder5.create();
                builder5.show();
                return;
        }
    }
}
