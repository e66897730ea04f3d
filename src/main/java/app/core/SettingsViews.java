package app.core;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** SettingsHelper's view builders under the names the root guide uses. */
public final class SettingsViews {
    private SettingsViews() {
    }

    public static ObjectPair createScreen(Context context) {
        return SettingsHelper.createScrollContainer(context);
    }

    public static LinearLayout createCard(Context context) {
        return SettingsHelper.createCardLayout(context);
    }

    public static TextView createSectionHeader(Context context, String title) {
        return SettingsHelper.createSectionHeader(context, title);
    }

    public static View createDivider(Context context) {
        return SettingsHelper.createDivider(context);
    }

    public static LinearLayout createRow(Context context, String title, String subtitle, String value, Integer iconRes,
                                         boolean chevron, Function0 onClick, int mask) {
        return SettingsHelper.createSettingRow(context, title, subtitle, value, iconRes, chevron, onClick, mask);
    }
}
