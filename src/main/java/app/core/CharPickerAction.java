package app.core;

import android.content.Context;

import ir.zalleria.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Opens one of five single-choice dialogs chosen by which: 0 English extra char, 1 vendor order, 2
 * dot char, 3 space long-press char, any other value the bottom extra char.
 */
public final class CharPickerAction extends Lambda implements ValueSupplier {
    public final KeyboardSettings settings;
    public final Context context;
    public final KeyLayoutSettingsFragment fragment;
    public final int which;

    public CharPickerAction(Context context, KeyLayoutSettingsFragment fragment, KeyboardSettings keyboardSettings, int i) {
        super(0);
        this.which = i;
        this.context = context;
        this.fragment = fragment;
        this.settings = keyboardSettings;
    }

    @Override
    public final Object getValue() {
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
                // Dialog positions match this list's order because the items array is built from
                // it, so reordering entries also moves the preselected item.
                List listOf = ListHelpers.listOf(new String[]{".", ",", "@", "?", "!", "$", "#", "-", "_", ":", ";", "'"});
                String title = fragment.getString(R.string.keyed_extra_char_en);
                NullChecks.checkValue(title, "getString(...)");
                int indexOf = listOf.indexOf(keyboardSettings.getBottomExtraCharEn());
                // A stored character that is not in the list preselects the first entry rather
                // than none.
                if (indexOf < 0) {
                    indexOf = 0;
                }
                // The listener gets the same list that is shown, so a clicked position maps back
                // to the entry at that index.
                CharSelectionListener listener = new CharSelectionListener(fragment, listOf, 0);
                NullChecks.checkParameter(context, "context");
                AlertBuilder builder = new AlertBuilder(context);
                builder.setTitle(title);
                Object[] array = listOf.toArray(new String[0]);
                DialogClickListener clickListener = new DialogClickListener(1, listener);
                AlertParams alertParams = (AlertParams) builder.params;
                alertParams.items = (CharSequence[]) array;
                alertParams.onClickListener = clickListener;
                alertParams.checkedItem = indexOf;
                alertParams.isSingleChoice = true;
                builder.create();
                builder.show();
                return;
            case 1:
                Context context2 = this.context;
                KeyLayoutSettingsFragment fragment2 = this.fragment;
                KeyboardSettings keyboardSettings2 = this.settings;
                KeyboardVendor[] values = KeyboardVendor.values();
                String title2 = fragment2.getString(R.string.appr_vendor_order);
                NullChecks.checkValue(title2, "getString(...)");
                // Labels follow values() order, so position i in the dialog is values[i], the same
                // array handed to the listener.
                ArrayList arrayList = new ArrayList(values.length);
                for (KeyboardVendor layout : values) {
                    arrayList.add(fragment2.vendorName(layout));
                }
                KeyboardVendor vendorOrder = keyboardSettings2.getVendorOrder();
                int length = values.length;
                // Stays -1 when the stored layout is not among the choices.
                int i2 = -1;
                // values() never holds null, so a null stored layout matches nothing and leaves i2
                // at -1.
                for (int i = 0; i < length; i++) {
                    if (vendorOrder == null ? values[i] == null : NullChecks.areEqual(vendorOrder, values[i])) {
                        i2 = i;
                        break;
                    }
                }
                VendorSelectionListener listener2 = new VendorSelectionListener(fragment2, 4, values);
                NullChecks.checkParameter(context2, "context");
                AlertBuilder builder2 = new AlertBuilder(context2);
                builder2.setTitle(title2);
                Object[] array2 = arrayList.toArray(new String[0]);
                DialogClickListener clickListener2 = new DialogClickListener(1, listener2);
                AlertParams alertParams2 = (AlertParams) builder2.params;
                alertParams2.items = (CharSequence[]) array2;
                alertParams2.onClickListener = clickListener2;
                alertParams2.checkedItem = i2;
                alertParams2.isSingleChoice = true;
                builder2.create();
                builder2.show();
                return;
            case 2:
                Context context3 = this.context;
                KeyLayoutSettingsFragment fragment3 = this.fragment;
                KeyboardSettings keyboardSettings3 = this.settings;
                List listOf2 = ListHelpers.listOf(new String[]{".", "؟", "?", "!", "،", ",", ":", "؛", "…"});
                String title3 = fragment3.getString(R.string.keyed_dot_char);
                NullChecks.checkValue(title3, "getString(...)");
                int indexOf2 = listOf2.indexOf(keyboardSettings3.getBottomDotChar());
                if (indexOf2 < 0) {
                    indexOf2 = 0;
                }
                CharSelectionListener listener3 = new CharSelectionListener(fragment3, listOf2, 1);
                NullChecks.checkParameter(context3, "context");
                AlertBuilder builder3 = new AlertBuilder(context3);
                builder3.setTitle(title3);
                Object[] array3 = listOf2.toArray(new String[0]);
                DialogClickListener clickListener3 = new DialogClickListener(1, listener3);
                AlertParams alertParams3 = (AlertParams) builder3.params;
                alertParams3.items = (CharSequence[]) array3;
                alertParams3.onClickListener = clickListener3;
                alertParams3.checkedItem = indexOf2;
                alertParams3.isSingleChoice = true;
                builder3.create();
                builder3.show();
                return;
            case 3:
                Context context4 = this.context;
                KeyLayoutSettingsFragment fragment4 = this.fragment;
                KeyboardSettings keyboardSettings4 = this.settings;
                List listOf3 = ListHelpers.listOf(new String[]{".", "؟", "?", "!", "،", ",", ":", "؛", "…", "@", "-", "_"});
                String title4 = fragment4.getString(R.string.keyed_space_char);
                NullChecks.checkValue(title4, "getString(...)");
                int indexOf3 = listOf3.indexOf(keyboardSettings4.getSpaceLongPressChar());
                if (indexOf3 < 0) {
                    indexOf3 = 0;
                }
                CharSelectionListener listener4 = new CharSelectionListener(fragment4, listOf3, 2);
                NullChecks.checkParameter(context4, "context");
                AlertBuilder builder4 = new AlertBuilder(context4);
                builder4.setTitle(title4);
                Object[] array4 = listOf3.toArray(new String[0]);
                DialogClickListener clickListener4 = new DialogClickListener(1, listener4);
                AlertParams alertParams4 = (AlertParams) builder4.params;
                alertParams4.items = (CharSequence[]) array4;
                alertParams4.onClickListener = clickListener4;
                alertParams4.checkedItem = indexOf3;
                alertParams4.isSingleChoice = true;
                builder4.create();
                builder4.show();
                return;
            default:
                Context context5 = this.context;
                KeyLayoutSettingsFragment fragment5 = this.fragment;
                KeyboardSettings keyboardSettings5 = this.settings;
                List listOf4 = ListHelpers.listOf(new String[]{"ـ", "@", "؟", "?", "$", "#", "!", "-", "_", "،", ".", ":"});
                // Display labels may differ from the stored characters, but positions stay aligned
                // one to one with listOf4.
                ArrayList arrayList2 = new ArrayList(ArrayUtils.sizeHint(listOf4));
                for (String str : (List<String>) listOf4) {
                    // The kashida is shown by name since it is invisible on its own.
                    if (NullChecks.areEqual(str, "ـ")) {
                        str = fragment5.getString(R.string.keyed_kashida_name);
                    }
                    arrayList2.add(str);
                }
                String title5 = fragment5.getString(R.string.keyed_extra_char);
                NullChecks.checkValue(title5, "getString(...)");
                // The lookup and the listener both use the raw characters, so the kashida itself
                // is stored, not its display name.
                int indexOf4 = listOf4.indexOf(keyboardSettings5.getBottomExtraChar());
                if (indexOf4 < 0) {
                    indexOf4 = 0;
                }
                CharSelectionListener listener5 = new CharSelectionListener(fragment5, listOf4, 3);
                NullChecks.checkParameter(context5, "context");
                AlertBuilder builder5 = new AlertBuilder(context5);
                builder5.setTitle(title5);
                Object[] array5 = arrayList2.toArray(new String[0]);
                DialogClickListener clickListener5 = new DialogClickListener(1, listener5);
                AlertParams alertParams5 = (AlertParams) builder5.params;
                alertParams5.items = (CharSequence[]) array5;
                alertParams5.onClickListener = clickListener5;
                alertParams5.checkedItem = indexOf4;
                alertParams5.isSingleChoice = true;
                builder5.create();
                builder5.show();
                return;
        }
    }
}
