package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.zalleria.keyboard.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class PerformanceSettingsPage extends RepoFragment {
    /**
     * Every id except "none" has its own case in swipeActionLabel. An id added here without a case
     * shows the "none" label.
     */
    public static final List swipeActions = KotlinHelpers.listOf(new String[]{"none", "cursor_left", "cursor_right", "select_all", "copy", "paste", "clipboard", "saved_texts", "numbers", "emoji", "calculator", "date", "symbols", "translate"});

    /**
     * Only FA, EN, KU and AR have labels. Any other language throws NoWhenBranchMatchedException, and a null
     * language throws NullPointerException from the switch.
     */
    public final String languageLabel(Language language) {
        int idRes;
        switch (language) {
            case FA:
                idRes = R.string.lang_fa;
                break;
            case EN:
                idRes = R.string.lang_en;
                break;
            case KU:
                idRes = R.string.lang_ku;
                break;
            case AR:
                idRes = R.string.lang_ar;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String string = getString(idRes);
        Checks.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Unknown ids and "none" both fall through to the swipe_none label. A null id throws
     * NullPointerException, because a switch on a null String does.
     */
    public final String swipeActionLabel(String id) {
        int idRes;
        switch (id) {
            case "cursor_left":
                idRes = R.string.swipe_cursor_left;
                break;
            case "cursor_right":
                idRes = R.string.swipe_cursor_right;
                break;
            case "select_all":
                idRes = R.string.swipe_select_all;
                break;
            case "copy":
                idRes = R.string.swipe_copy;
                break;
            case "paste":
                idRes = R.string.swipe_paste;
                break;
            case "clipboard":
                idRes = R.string.swipe_clipboard;
                break;
            case "saved_texts":
                idRes = R.string.swipe_saved_texts;
                break;
            case "emoji":
                idRes = R.string.swipe_emoji;
                break;
            case "numbers":
                idRes = R.string.swipe_numbers;
                break;
            case "calculator":
                idRes = R.string.smartbar_btn_calculator;
                break;
            case "translate":
                idRes = R.string.smartbar_btn_translate;
                break;
            case "date":
                idRes = R.string.smartbar_btn_date;
                break;
            case "symbols":
                idRes = R.string.smartbar_btn_symbols;
                break;
            default:
                idRes = R.string.swipe_none;
                break;
        }
        String string = getString(idRes);
        Checks.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * str is the row title and str2 the current action id. The row shows the label for str2, and
     * the chooser receives both along with the listener passed in.
     */
    public final LinearLayout createSwipeRow(String str, String str2, SwitchListener switchListener) {
        Context context = requireContext();
        return SettingsHelper.createSettingRow(context, str, null, swipeActionLabel(str2), null, false, new SwipeChooser(str2, context, str, this, switchListener), 52);
    }

    @Override
    public final void bindContent(LinearLayout linearLayout, KeyboardSettings keyboardSettings) {
        Checks.checkNotNullParameter(keyboardSettings, "settings");
        Context context = requireContext();
        ViewGroup viewGroupCreateCardLayout = SettingsHelper.createCardLayout(context);
        String string = getString(R.string.perf_swipe);
        Checks.checkNotNullExpressionValue(string, "getString(...)");
        // The section header is added to the outer layout before the first card, so only the swipe
        // card gets a title.
        linearLayout.addView(SettingsHelper.createSectionHeader(context, string));
        linearLayout.addView(viewGroupCreateCardLayout);
        String string2 = getString(R.string.perf_swipe_up);
        Checks.checkNotNullExpressionValue(string2, "getString(...)");
        viewGroupCreateCardLayout.addView(createSwipeRow(string2, keyboardSettings.getSwipeUpAction(), new SwitchListener(this, 3)));
        viewGroupCreateCardLayout.addView(SettingsHelper.createDivider(context));
        String string3 = getString(R.string.perf_swipe_down);
        Checks.checkNotNullExpressionValue(string3, "getString(...)");
        viewGroupCreateCardLayout.addView(createSwipeRow(string3, keyboardSettings.getSwipeDownAction(), new SwitchListener(this, 4)));
        viewGroupCreateCardLayout.addView(SettingsHelper.createDivider(context));
        String string4 = getString(R.string.perf_swipe_left);
        Checks.checkNotNullExpressionValue(string4, "getString(...)");
        viewGroupCreateCardLayout.addView(createSwipeRow(string4, keyboardSettings.getSwipeLeftAction(), new SwitchListener(this, 5)));
        viewGroupCreateCardLayout.addView(SettingsHelper.createDivider(context));
        String string5 = getString(R.string.perf_swipe_right);
        Checks.checkNotNullExpressionValue(string5, "getString(...)");
        viewGroupCreateCardLayout.addView(createSwipeRow(string5, keyboardSettings.getSwipeRightAction(), new SwitchListener(this, 6)));
        ViewGroup viewGroupCreateCardLayout2 = SettingsHelper.createCardLayout(context);
        linearLayout.addView(viewGroupCreateCardLayout2);
        String string6 = getString(R.string.perf_popup_keys);
        Checks.checkNotNullExpressionValue(string6, "getString(...)");
        viewGroupCreateCardLayout2.addView(SettingsHelper.createSettingRow(context, string6, getString(R.string.perf_popup_keys_sub), null, null, true, new SettingsActionLambda(this, context, 7), 24));
        ViewGroup viewGroupCreateCardLayout3 = SettingsHelper.createCardLayout(context);
        linearLayout.addView(viewGroupCreateCardLayout3);
        String string8 = getString(R.string.perf_precise);
        Checks.checkNotNullExpressionValue(string8, "getString(...)");
        viewGroupCreateCardLayout3.addView(SettingsHelper.createSwitchRow(context, string8, getString(R.string.perf_precise_sub), keyboardSettings.isPreciseTyping(), new SwitchListener(this, 7)));
        viewGroupCreateCardLayout3.addView(SettingsHelper.createDivider(context));
        String string10 = getString(R.string.perf_double_tap);
        Checks.checkNotNullExpressionValue(string10, "getString(...)");
        viewGroupCreateCardLayout3.addView(SettingsHelper.createSwitchRow(context, string10, null, keyboardSettings.isDoubleTapKeys(), new SwitchListener(this, 8)));
        viewGroupCreateCardLayout3.addView(SettingsHelper.createDivider(context));
        String string11 = getString(R.string.perf_double_tap_window);
        Checks.checkNotNullExpressionValue(string11, "getString(...)");
        // The slider runs from 150 to 500 ms in steps of 25, which gives 15 positions: 150, 175,
        // and so on up to 500.
        viewGroupCreateCardLayout3.addView(SettingsHelper.createSliderRow(context, string11, 150.0f, 500.0f, keyboardSettings.getDoubleTapWindowMs(), 25.0f, ValueFormatter.MILLIS, new SwitchListener(this, 9)));
        ViewGroup viewGroupCreateCardLayout4 = SettingsHelper.createCardLayout(context);
        linearLayout.addView(viewGroupCreateCardLayout4);
        String string12 = getString(R.string.perf_mixed_case);
        Checks.checkNotNullExpressionValue(string12, "getString(...)");
        viewGroupCreateCardLayout4.addView(SettingsHelper.createSwitchRow(context, string12, null, keyboardSettings.isMixedCaseTyping(), new SwitchListener(this, 0)));
        viewGroupCreateCardLayout4.addView(SettingsHelper.createDivider(context));
        String string13 = getString(R.string.perf_capitalize_first);
        Checks.checkNotNullExpressionValue(string13, "getString(...)");
        viewGroupCreateCardLayout4.addView(SettingsHelper.createSwitchRow(context, string13, null, keyboardSettings.isCapitalizeFirst(), new SwitchListener(this, 1)));
        viewGroupCreateCardLayout4.addView(SettingsHelper.createDivider(context));
        String string14 = getString(R.string.perf_auto_return);
        Checks.checkNotNullExpressionValue(string14, "getString(...)");
        viewGroupCreateCardLayout4.addView(SettingsHelper.createSwitchRow(context, string14, null, keyboardSettings.isAutoReturnFromSymbols(), new SwitchListener(this, 2)));
        ViewGroup viewGroupCreateCardLayout5 = SettingsHelper.createCardLayout(context);
        linearLayout.addView(viewGroupCreateCardLayout5);
        String string15 = getString(R.string.perf_default_input);
        Checks.checkNotNullExpressionValue(string15, "getString(...)");
        // LanguageChooser receives the same settings snapshot that the row label was built from.
        viewGroupCreateCardLayout5.addView(SettingsHelper.createSettingRow(context, string15, null, languageLabel(keyboardSettings.getDefaultLanguage()), null, false, new LanguageChooser(keyboardSettings, context, this), 52));
    }
}
