/*
 * Zero-argument Kotlin function that opens one of three about-screen links in the owning
 * AboutFragment. The link is chosen by the type code given at construction; invoke delegates to
 * openLink and returns Unit.
 */
package app.core;

import ir.zalleria.keyboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AboutLinkAction extends Lambda implements Function0 {
    public final int type;
    public final AboutFragment fragment;

    public AboutLinkAction(AboutFragment aboutFragment, int type) {
        super(0);
        this.type = type;
        this.fragment = aboutFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every branch makes the same call, so the per-type choice happens only in openLink.
        switch (this.type) {
            case 0:
                openLink();
                return unit;
            case 1:
                openLink();
                return unit;
            default:
                openLink();
                return unit;
        }
    }

    public final void openLink() {
        AboutFragment aboutFragment = this.fragment;
        // Type 0 opens the Telegram URL and 1 the website URL; any other value, such as 2 or -1,
        // falls through to the privacy URL.
        switch (this.type) {
            case 0:
                AboutFragment.openUrl(aboutFragment, aboutFragment.getString(R.string.about_telegram_url));
                break;
            case 1:
                AboutFragment.openUrl(aboutFragment, aboutFragment.getString(R.string.about_website_url));
                break;
            default:
                AboutFragment.openUrl(aboutFragment, aboutFragment.getString(R.string.about_privacy_url));
                break;
        }
    }
}
