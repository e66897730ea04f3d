package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.ui.SettingsActivity;

import kotlin.Unit;

/**
 * The first settings screen: rows that open the settings pages, and the switches of the features
 * that need a permission (kept in typa_ui_prefs, not in the settings store).
 */
public final class SettingsFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ObjectPair pair = SettingsHelper.createScrollContainer(context);
        LinearLayout content = (LinearLayout) pair.second;

        ViewGroup pages = SettingsHelper.createCardLayout(context);
        content.addView(pages);
        pages.addView(SettingsHelper.createSettingRow(context, getString(R.string.settings_appearance), null, null, null, true,
                () -> open(new AppearanceFragment(), R.string.settings_appearance), 28));
        pages.addView(SettingsHelper.createDivider(context));
        pages.addView(SettingsHelper.createSettingRow(context, getString(R.string.settings_smartbar), null, null, null, true,
                () -> open(new KeyboardSettingsFragment(), R.string.settings_smartbar), 28));
        pages.addView(SettingsHelper.createDivider(context));
        pages.addView(SettingsHelper.createSettingRow(context, getString(R.string.settings_suggestion_words), null, null, null, true,
                () -> open(new SuggestionWordsFragment(), R.string.settings_suggestion_words), 28));
        pages.addView(SettingsHelper.createDivider(context));
        pages.addView(SettingsHelper.createSettingRow(context, getString(R.string.settings_typing), null, null, null, true,
                () -> open(new PerformanceSettingsPage(), R.string.settings_typing), 28));
        pages.addView(SettingsHelper.createDivider(context));
        pages.addView(SettingsHelper.createSettingRow(context, getString(R.string.settings_key_layout), null, null, null, true,
                () -> open(new KeyLayoutSettingsFragment(), R.string.settings_key_layout), 28));
        pages.addView(SettingsHelper.createDivider(context));
        pages.addView(SettingsHelper.createSettingRow(context, getString(R.string.settings_key_size), null, null, null, true,
                () -> open(new Dimensions(), R.string.settings_key_size), 28));
        pages.addView(SettingsHelper.createDivider(context));
        pages.addView(SettingsHelper.createSettingRow(context, getString(R.string.settings_sound), null, null, null, true,
                () -> open(new Resources(), R.string.settings_sound), 28));
        pages.addView(SettingsHelper.createDivider(context));
        pages.addView(SettingsHelper.createSettingRow(context, getString(R.string.settings_backup), null, null, null, true,
                () -> open(new BackupFragment(), R.string.settings_backup), 28));

        ViewGroup more = SettingsHelper.createCardLayout(context);
        content.addView(more);
        more.addView(SettingsHelper.createSettingRow(context, getString(R.string.settings_root_guide), null, null, null, true,
                () -> open(new RootGuideFragment(), R.string.settings_root_guide), 28));
        more.addView(SettingsHelper.createDivider(context));
        more.addView(SettingsHelper.createSettingRow(context, getString(R.string.settings_about), null, null, null, true,
                () -> open(new AboutFragment(), R.string.settings_about), 28));

        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("typa_ui_prefs", Context.MODE_PRIVATE);
        ViewGroup permissions = SettingsHelper.createCardLayout(context);
        content.addView(permissions);
        permissions.addView(SettingsHelper.createSwitchRow(context, getString(R.string.settings_screenshots), getString(R.string.settings_screenshots_sub),
                prefs.getBoolean("saveRecentScreenshots", false), new PreferenceToggleListener(context, this, 0)));
        permissions.addView(SettingsHelper.createDivider(context));
        permissions.addView(SettingsHelper.createSwitchRow(context, getString(R.string.settings_otp), getString(R.string.settings_otp_sub),
                prefs.getBoolean("readOtpSms", false), new PreferenceToggleListener(context, this, 1)));

        ViewGroup reset = SettingsHelper.createCardLayout(context);
        content.addView(reset);
        reset.addView(SettingsHelper.createSettingRow(context, getString(R.string.settings_reset), null, null, null, true,
                () -> open(new ResetSettingsFragment(), R.string.settings_reset), 28));
        return (View) pair.first;
    }

    /** Shows page over this screen; back returns here. */
    private Unit open(Fragment page, int titleRes) {
        ((SettingsActivity) requireActivity()).showFragment(page, getString(titleRes), true);
        return Unit.INSTANCE;
    }

    public final Context requireHostContext() {
        return requireContext();
    }

    public final void askPermissions(int requestCode, String[] permissions) {
        requestPermissions(permissions, requestCode);
    }
}
