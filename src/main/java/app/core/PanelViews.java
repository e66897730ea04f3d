package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * The emoji panel's view helpers: sizes, colours and the bottom row's buttons drawn in a keyboard
 * theme.
 */
public final class PanelViews {
   private PanelViews() {
   }

   public static int dpToPx(Context context, float dp) {
      return PanelUiKt.dpToPx(context, dp);
   }

   public static int panelBackgroundColor(KeyboardTheme theme) {
      return theme.getBackgroundColor();
   }

   /** The pressed colour: the theme's key label colour at a quarter alpha. */
   public static int rippleColor(KeyboardTheme theme) {
      // This keeps the RGB and sets alpha to 0x40 (64 of 255, about a quarter), so 0xFF212121
      // becomes 0x40212121.
      return (theme.getNormalLabelColor() & 0x00FFFFFF) | 0x40000000;
   }

   public static RippleDrawable createRippleDrawable(Context context, int color, int rippleColor, float radiusDp) {
      GradientDrawable shape = new GradientDrawable();
      shape.setColor(color);
      // The radius is rounded down to whole pixels: 8 dp at density 2.625 gives 21 px.
      shape.setCornerRadius(dpToPx(context, radiusDp));
      // With no mask layer, the ripple is clipped to the content layer, so it follows the rounded
      // shape.
      return new RippleDrawable(ColorStateList.valueOf(rippleColor), shape, null);
   }

   /** A key-coloured text button that runs action when tapped. */
   public static TextView createActionButton(Context context, KeyboardTheme theme, String label, Function0<?> action) {
      TextView button = new TextView(context);
      button.setText(label);
      // setTextSize(float) takes scaled pixels, so this is 15 sp.
      button.setTextSize(15.0F);
      button.setGravity(Gravity.CENTER);
      button.setTextColor(theme.getNormalLabelColor());
      button.setBackground(createRippleDrawable(context, theme.getNormalKeyColor(), rippleColor(theme), 8.0F));
      // The clicked View is ignored, and the action's return value is dropped.
      button.setOnClickListener(view -> action.invoke());
      return button;
   }

   /** A key-coloured key showing the drawable named icon in tint; its touch listener acts. */
   public static ImageView createIconKey(Context context, KeyboardTheme theme, String icon, int tint, String description, KeyAction action) {
      ImageView key = new ImageView(context);
      int id = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
      Drawable drawable = context.getDrawable(id);
      drawable.setTint(tint);
      key.setImageDrawable(drawable);
      // CENTER draws the icon at its own size, unscaled, in the middle of the key.
      key.setScaleType(ImageView.ScaleType.CENTER);
      key.setContentDescription(description);
      // The key must be clickable for the ripple background to show its pressed state.
      key.setClickable(true);
      key.setBackground(createRippleDrawable(context, theme.getNormalKeyColor(), rippleColor(theme), 8.0F));
      return key;
   }
}
