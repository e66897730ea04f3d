/*
 * Checks two actions of the support activity. The USDT card copies the address string to the
 * clipboard, and the amount chips and the payment card start view intents for web pages built from
 * string resources. Nothing is launched: each started intent is read back from the activity's
 * shadow.
 */
package ir.zalleria.keyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import ir.zalleria.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    @Test
    public void usdtCardCopiesTheAddressAndChipsOpenTheZibalPage() {
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        String address = activity.getString(R.string.support_usdt_address);

        activity.findViewById(R.id.cardUsdt).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must hold exactly the address resource.
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // There are three amount chips. Clicking the second builds a URL from the payment page
        // resource followed by 100000.
        assertEquals(3, activity.amountChips.getChildCount());
        activity.amountChips.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.getString(R.string.support_zibal_url) + "100000", opened.getDataString());
        // noneText stays hidden after a chip is chosen.
        assertEquals(View.GONE, activity.noneText.getVisibility());
    }

    @Test
    public void paypalIdOpensItsPaypalMePage() {
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();

        activity.paypalCard.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The URL is a fixed prefix followed by the id resource.
        assertEquals("https://paypal.me/" + activity.getString(R.string.support_paypal_id), opened.getDataString());
    }
}
