/*
 * Handles a tap on a support entry: it either copies the given text to the clipboard or opens a
 * payment link built from it, depending on the action code.
 */
package app.core;

import android.view.View;

import kotlin.text.StringsKt;

import ir.zalleria.keyboard.ui.SupportActivity;

public final class SupportLinkClickListener implements View.OnClickListener {
   public final int action;
   public final String text;
   public final SupportActivity activity;

   /**
    * This constructor always uses action 1, so the tap opens the link.
    */
   public SupportLinkClickListener(SupportActivity activity, String text) {
      action = 1;
      this.text = text;
      this.activity = activity;
   }

   public SupportLinkClickListener(SupportActivity activity, String text, int action) {
      this.action = action;
      this.activity = activity;
      this.text = text;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
      case 0:
         activity.copyToClipboard(text);
         break;
      case 1:
         // Text containing "@" opens the fixed base page; any other text is appended to the second
         // base address.
         activity.openUrl(StringsKt.contains(text, "@", false) ? "https://www.paypal.com/paypalme" : "https://paypal.me/".concat(text));
         break;
      // Any unknown action code copies the text, as code 0 does.
      default:
         activity.copyToClipboard(text);
      }

   }
}
