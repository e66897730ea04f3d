/*
 * Builds the backup page's scrolling views and owns the two document pickers it starts: one
 * creates a new JSON file to receive a backup, the other opens an existing file to restore from.
 * Each row's click is routed to a ConfigLoader given the row's number, and each picker's result
 * goes to a UriCallback numbered 0 for the created file and 1 for the opened one.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import ir.zalleria.keyboard.R;

import kotlin.coroutines.Continuation;

/**
 * The backup page: saves the saved texts and clips, or the settings, to a JSON file the user picks,
 * and restores them from one. The pending kind tells the picker's result which backup it is for.
 */
public final class BackupFragment extends Fragment {
    /**
     * CANCEL is the value before any picker has been launched.
     */
    public RestoreMode pendingExportKind = RestoreMode.CANCEL;
    public RestoreMode pendingImportKind = RestoreMode.CANCEL;

    /**
     * registerForActivityResult runs in field initializers, during construction, because
     * registering after the fragment passes onCreate throws.
     */
    private final ActivityResultLauncher<String> exportLauncher =
            registerForActivityResult(new ActivityResultContracts.CreateDocument("application/json"), new UriCallback(this, 0));
    private final ActivityResultLauncher<String[]> importLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), new UriCallback(this, 1));

    /**
     * fileName is the suggested name for the new document; the chosen Uri, or null when the user
     * backs out, goes to UriCallback 0.
     */
    public static void launchExport(BackupFragment owner, String fileName) {
        owner.exportLauncher.launch(fileName);
    }

    public static void launchImport(BackupFragment owner) {
        // Plain text and untyped binary files are offered as well, so a backup saved under another
        // type can still be picked.
        owner.importLauncher.launch(new String[]{"application/json", "text/plain", "application/octet-stream"});
    }

    public final LifecycleOwner lifecycleOwner() {
        // Valid only between onCreateView and onDestroyView; outside that span
        // getViewLifecycleOwner throws.
        return getViewLifecycleOwner();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // first is the scrolling root that becomes the fragment's view, second the LinearLayout
        // the sections are added to.
        ObjectPair pair = SettingsHelper.createScrollContainer(context);
        LinearLayout content = (LinearLayout) pair.second;

        content.addView(SettingsHelper.createSectionHeader(context, getString(R.string.backup_texts)));
        ViewGroup texts = SettingsHelper.createCardLayout(context);
        content.addView(texts);
        // The method reference binds a new ConfigLoader now; its getValue runs on each click of
        // the row.
        texts.addView(SettingsHelper.createSettingRow(context, getString(R.string.backup_export_texts), null, null, null, false,
                new ConfigLoader(this, 0)::getValue, 60));
        texts.addView(SettingsHelper.createDivider(context));
        texts.addView(SettingsHelper.createSettingRow(context, getString(R.string.backup_import_texts), null, null, null, false,
                new ConfigLoader(this, 1)::getValue, 60));
        texts.addView(SettingsHelper.createDivider(context));
        // Row order and action numbers differ: the texts card holds 0, 1 and 4, the settings card
        // 2 and 3.
        texts.addView(SettingsHelper.createSettingRow(context, getString(R.string.backup_share_texts), null, null, null, false,
                new ConfigLoader(this, 4)::getValue, 60));

        content.addView(SettingsHelper.createSectionHeader(context, getString(R.string.backup_settings)));
        ViewGroup settings = SettingsHelper.createCardLayout(context);
        content.addView(settings);
        settings.addView(SettingsHelper.createSettingRow(context, getString(R.string.backup_export_settings), null, null, null, false,
                new ConfigLoader(this, 2)::getValue, 60));
        settings.addView(SettingsHelper.createDivider(context));
        settings.addView(SettingsHelper.createSettingRow(context, getString(R.string.backup_import_settings), null, null, null, false,
                new ConfigLoader(this, 3)::getValue, 60));
        return (View) pair.first;
    }
}
