/*
 * Builds the About settings screen entirely in code. SettingsHelper supplies a scroll container,
 * and three card layouts are appended to it in order. The first card holds read-only rows for
 * version, package and store, separated by dividers. The second holds three link rows, each with
 * an AboutLinkAction carrying its own index. The third holds a single support row with a crown
 * icon. The static openUrl helper launches a VIEW intent for a URL and logs any failure instead of
 * letting it escape.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import ir.zalleria.keyboard.R;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends Fragment {


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context ctx = requireContext();
        // The returned pair holds the root view, which is what the fragment returns, and the inner
        // LinearLayout that every card is added to.
        ObjectPair pair = SettingsHelper.createScrollContainer(ctx);
        View root = (View) pair.first;
        LinearLayout content = (LinearLayout) pair.second;

        ViewGroup appInfo = SettingsHelper.createCardLayout(ctx);
        content.addView(appInfo);

        String versionName = getString(R.string.about_version);
        Intrinsics.checkNotNullExpressionValue(versionName, "getString(...)");
        // The version, package and store values are fixed literals passed as the value column. The
        // version is not read from the installed package.
        View verRow = SettingsHelper.createSettingRow(ctx, versionName, null, "1.0.6", null, false, RowActions.VERSION, 52);
        appInfo.addView(verRow);

        appInfo.addView(SettingsHelper.createDivider(ctx));

        String packageName = getString(R.string.about_package);
        Intrinsics.checkNotNullExpressionValue(packageName, "getString(...)");
        View pkgRow = SettingsHelper.createSettingRow(ctx, packageName, null, "ir.zalleria.keyboard", null, false, RowActions.PACKAGE, 52);
        appInfo.addView(pkgRow);

        appInfo.addView(SettingsHelper.createDivider(ctx));

        String storeLabel = getString(R.string.about_store);
        Intrinsics.checkNotNullExpressionValue(storeLabel, "getString(...)");
        View fromRow = SettingsHelper.createSettingRow(ctx, storeLabel, null, "direct", null, false, RowActions.STORE, 52);
        appInfo.addView(fromRow);

        ViewGroup links = SettingsHelper.createCardLayout(ctx);
        content.addView(links);

        String telegram = getString(R.string.about_telegram);
        Intrinsics.checkNotNullExpressionValue(telegram, "getString(...)");
        // Only this link row has a subtitle, the Telegram id string. The link rows get
        // AboutLinkAction indices 0, 1 and 2 in the order they appear.
        View tgRow = SettingsHelper.createSettingRow(ctx, telegram, getString(R.string.about_telegram_id), null, null, false,
                new AboutLinkAction(this, 0), 56);
        links.addView(tgRow);

        links.addView(SettingsHelper.createDivider(ctx));

        String website = getString(R.string.about_website);
        Intrinsics.checkNotNullExpressionValue(website, "getString(...)");
        View websiteRow = SettingsHelper.createSettingRow(ctx, website, null, null, null, false,
                new AboutLinkAction(this, 1), 60);
        links.addView(websiteRow);

        links.addView(SettingsHelper.createDivider(ctx));

        String privacy = getString(R.string.about_privacy);
        Intrinsics.checkNotNullExpressionValue(privacy, "getString(...)");
        View privacyRow = SettingsHelper.createSettingRow(ctx, privacy, null, null, null, false,
                new AboutLinkAction(this, 2), 60);
        links.addView(privacyRow);

        ViewGroup supportCard = SettingsHelper.createCardLayout(ctx);
        content.addView(supportCard);

        String support = getString(R.string.about_support);
        Intrinsics.checkNotNullExpressionValue(support, "getString(...)");
        // This is the only row that passes an icon and true for the boolean argument. Its action
        // is a SettingsActionLambda bound to this fragment and context with 1.
        View supportRow = SettingsHelper.createSettingRow(ctx, support, null, null, 
            R.drawable.ic_crown, true, new SettingsActionLambda(this, ctx, 1), 12);
        supportCard.addView(supportRow);

        // The root wraps content, so returning root shows all three cards.
        return root;
    }

    /**
     * Static and given the fragment explicitly. Any Throwable from building or starting the
     * intent, such as no app handling the URI, is caught and logged rather than crashing the
     * screen.
     */
    public static final void openUrl(AboutFragment fragment, String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            fragment.startActivity(intent);
        } catch (Throwable e) {
            CommonUtils.logError(e);
        }
    }
}
