package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.zalleria.keyboard.R;

/**
 * The key size page: sliders for the height, width and spacing of the keys, the space bar's width
 * and the size of the labels. Its static dpToPx converts dp sizes to pixels for the views the
 * settings screens build in code.
 */
public final class Dimensions extends RepoFragment {
    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25, so 26.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A slider's scale as stored: rounded to two decimals, so steps of 0.05 stay exact. */
    public static float roundScale(Dimensions fragment, float value) {
        // 0.7499999 gives round(74.99999) = 75, so 0.75.
        return (float) Math.round(value * 100) / 100;
    }

    @Override
    public final void bindContent(LinearLayout linearLayout, KeyboardSettings settings) {
        Context context = requireContext();
        // All rows share one card, split by dividers. Each slider steps by 0.05 within its own
        // range: height 0.7–1.4, width 0.7–1.2, spacing 0.5–2.0, space bar 0.5–1.5, labels
        // 0.7–1.5.
        ViewGroup card = SettingsHelper.createCardLayout(context);
        linearLayout.addView(card);
        // Each row's PropertyUpdater selector: 2 height, 3 width, 4 spacing, 0 space bar, 1 labels.
        card.addView(SettingsHelper.createSliderRow(context, getString(R.string.size_key_height), 0.7f, 1.4f, settings.getKeyHeightScale(), 0.05f,
                ValueFormatter.PERCENT, value -> updateScale(value, 2)));
        card.addView(SettingsHelper.createDivider(context));
        card.addView(SettingsHelper.createSliderRow(context, getString(R.string.size_key_width), 0.7f, 1.2f, settings.getKeyWidthScale(), 0.05f,
                ValueFormatter.PERCENT, value -> updateScale(value, 3)));
        card.addView(SettingsHelper.createDivider(context));
        card.addView(SettingsHelper.createSliderRow(context, getString(R.string.size_key_spacing), 0.5f, 2.0f, settings.getKeySpacingScale(), 0.05f,
                ValueFormatter.PERCENT, value -> updateScale(value, 4)));
        card.addView(SettingsHelper.createDivider(context));
        card.addView(SettingsHelper.createSliderRow(context, getString(R.string.size_space_width), 0.5f, 1.5f, settings.getSpaceWidthScale(), 0.05f,
                ValueFormatter.PERCENT, value -> updateScale(value, 0)));
        card.addView(SettingsHelper.createDivider(context));
        card.addView(SettingsHelper.createSliderRow(context, getString(R.string.size_font), 0.7f, 1.5f, settings.getFontScale(), 0.05f,
                ValueFormatter.PERCENT, value -> updateScale(value, 1)));
    }

    private Object updateScale(Object value, int selector) {
        // The slider's value arrives boxed as a Float; selector chooses which setting
        // PropertyUpdater writes.
        insertItem(new PropertyUpdater(this, (Float) value, selector));
        return kotlin.Unit.INSTANCE;
    }
}
