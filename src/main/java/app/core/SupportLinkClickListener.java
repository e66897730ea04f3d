package app.core;

import android.view.View;

import kotlin.text.StringsKt;

import ir.zalleria.keyboard.ui.SupportActivity;

public final class SupportLinkClickListener implements View.OnClickListener {
   public final int action;
   public final String email;
   public final SupportActivity activity;

   /**
    * This constructor always uses action 1, which opens a link.
    */
   public SupportLinkClickListener(SupportActivity activity, String email) {
      action = 1;
      this.email = email;
      this.activity = activity;
   }

   public SupportLinkClickListener(SupportActivity activity, String email, int action) {
      this.action = action;
      this.activity = activity;
      this.email = email;
   }

   @Override
   public final void onClick(View view) {
      // Action 0 copies the text. Action 1 opens a payment page, appending the text to the link
      // only when the "@" check fails. Any other action also copies.
      switch (action) {
      case 0:
         activity.copyToClipboard(email);
         break;
      case 1:
         activity.openUrl(StringsKt.contains(email, "@", false) ? "https://www.paypal.com/paypalme" : "https://paypal.me/".concat(email));
         break;
      default:
         activity.copyToClipboard(email);
      }

   }
}
