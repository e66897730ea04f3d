package app.core;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable theme value; equals and hashCode cover every field, so two themes built from the same
 * data compare equal.
 */
public final class KeyboardTheme {
   public static final KeyStyle FALLBACK;
   public final int accentColor;
   public final Background background;
   public final KeyShape shape;
   public final String fontAsset;
   public final String id;
   public final boolean isDark;
   public final boolean isPremium;
   public final Map keys;
   public final String nameFa;
   public final String previewUrl;
   public final String sku;

   static {
      // Used by styleFor when the key map has no entry for the class, for SPECIAL or for NORMAL,
      // so a theme with empty keys still renders.
      FALLBACK = new KeyStyle(new ColorFill(-1, null), new ColorFill(-2039584, null), -14935010, -14935010, -1720880520, null, null);
   }

   public KeyboardTheme(String id, String nameFa, boolean isPremium, String sku, boolean isDark, int accentColor, Background background, Map keys, KeyShape shape, String fontAsset, String previewUrl) {
      // Only shape is checked here; getShadowColor and hashCode dereference it without a null
      // test.
      Intrinsics.checkNotNullParameter(shape, "shape");
      this.id = id;
      this.nameFa = nameFa;
      this.isPremium = isPremium;
      this.sku = sku;
      this.isDark = isDark;
      this.accentColor = accentColor;
      this.background = background;
      this.keys = keys;
      this.shape = shape;
      this.fontAsset = fontAsset;
      this.previewUrl = previewUrl;
   }

   // A set bit in mask keeps the field from theme; an unset bit takes the argument or leaves it empty.
   public static KeyboardTheme copy(KeyboardTheme theme, String sku, Background background, String previewUrl, int mask) {
      // Clearing bit 512 always drops the font asset, since there is no argument to supply one.
      String noFontAsset = null;
      String newId;
      if ((mask & 1) != 0) {
         newId = theme.id;
      } else {
         newId = null;
      }

      String newNameFa;
      if ((mask & 2) != 0) {
         newNameFa = theme.nameFa;
      } else {
         newNameFa = null;
      }

      boolean newIsPremium;
      if ((mask & 4) != 0) {
         newIsPremium = theme.isPremium;
      } else {
         newIsPremium = false;
      }

      String newSku;
      if ((mask & 8) != 0) {
         newSku = theme.sku;
      } else {
         newSku = sku;
      }

      boolean newIsDark;
      if ((mask & 16) != 0) {
         newIsDark = theme.isDark;
      } else {
         newIsDark = false;
      }

      int newAccentColor;
      if ((mask & 32) != 0) {
         newAccentColor = theme.accentColor;
      } else {
         newAccentColor = 0;
      }

      Background newBackground;
      if ((mask & 64) != 0) {
         newBackground = theme.background;
      } else {
         newBackground = background;
      }

      Map newKeys;
      if ((mask & 128) != 0) {
         newKeys = theme.keys;
      } else {
         newKeys = null;
      }

      KeyShape newShape;
      if ((mask & 256) != 0) {
         newShape = theme.shape;
      } else {
         newShape = null;
      }

      String newFontAsset;
      if ((mask & 512) != 0) {
         newFontAsset = theme.fontAsset;
      } else {
         newFontAsset = noFontAsset;
      }

      String newPreviewUrl;
      if ((mask & 1024) != 0) {
         newPreviewUrl = theme.previewUrl;
      } else {
         newPreviewUrl = previewUrl;
      }

      // A clear bit for id, nameFa, keys or shape yields null and fails here, so callers must
      // set bits 1, 2, 128 and 256. Background needs bit 64 or a non-null argument.
      Intrinsics.checkNotNullParameter(newId, "id");
      Intrinsics.checkNotNullParameter(newNameFa, "nameFa");
      Intrinsics.checkNotNullParameter(newBackground, "background");
      Intrinsics.checkNotNullParameter(newKeys, "keys");
      Intrinsics.checkNotNullParameter(newShape, "shape");
      return new KeyboardTheme(newId, newNameFa, newIsPremium, newSku, newIsDark, newAccentColor, newBackground, newKeys, newShape, newFontAsset, newPreviewUrl);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KeyboardTheme)) {
         return false;
      } else {
         KeyboardTheme theme = (KeyboardTheme)other;
         if (!Intrinsics.areEqual(this.id, theme.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nameFa, theme.nameFa)) {
            return false;
         } else if (this.isPremium != theme.isPremium) {
            return false;
         } else if (!Intrinsics.areEqual(this.sku, theme.sku)) {
            return false;
         } else if (this.isDark != theme.isDark) {
            return false;
         } else if (this.accentColor != theme.accentColor) {
            return false;
         } else if (!Intrinsics.areEqual(this.background, theme.background)) {
            return false;
         } else if (!Intrinsics.areEqual(this.keys, theme.keys)) {
            return false;
         } else if (!Intrinsics.areEqual(this.shape, theme.shape)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fontAsset, theme.fontAsset)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.previewUrl, theme.previewUrl);
         }
      }
   }

   public final int getBackgroundColor() {
      // Throws if background is null; equals allows null but copy rejects it.
      return this.background.fill.color;
   }

   // The theme's name as the main screen's theme choice lists it.
   public final String getName() {
      return this.nameFa;
   }

   public final int getNormalKeyColor() {
      return this.styleFor(KeyKind.NORMAL).fill.color;
   }

   // The hint colour of normal keys, which the panels use for secondary text.
   public final int getNormalHintColor() {
      return this.styleFor(KeyKind.NORMAL).hintColor;
   }

   // The label colour of normal keys, which the panels use for their main text.
   public final int getNormalLabelColor() {
      return this.styleFor(KeyKind.NORMAL).labelColor;
   }

   // Pinned clips take the special keys' colour, so they stand apart from the normal-key cards.
   public final int pinnedColor() {
      return this.styleFor(KeyKind.SPECIAL).fill.color;
   }

   // The shadow color only counts when the shadow is enabled.
   public final Integer getShadowColor() {
      KeyShadow shadow = this.shape.shadow;
      Integer color = null;
      if (shadow != null) {
         // A disabled shadow counts as none, so null is returned even though a color is set.
         shadow = shadow.enabled ? shadow : null;
         if (shadow != null) {
            color = shadow.color;
         }
      }

      return color;
   }

   // Falls back to the SPECIAL style for key classes 2 to 4, then to NORMAL, then to FALLBACK.
   public final KeyStyle styleFor(KeyKind cls) {
      Intrinsics.checkNotNullParameter(cls, "cls");
      Map keys = this.keys;
      KeyStyle style = (KeyStyle)keys.get(cls);
      if (style != null) {
         return style;
      }

      int ordinal = cls.ordinal();
      // Ordinals 2, 3 and 4 depend on KeyKind declaration order; reordering the enum changes
      // which keys share SPECIAL.
      if (ordinal == 2 || ordinal == 3 || ordinal == 4) {
         KeyStyle special = (KeyStyle)keys.get(KeyKind.SPECIAL);
         if (special != null) {
            return special;
         }
      }

      KeyStyle normal = (KeyStyle)keys.get(KeyKind.NORMAL);
      // Never returns null: a theme with no NORMAL entry uses FALLBACK colors.
      return normal == null ? FALLBACK : normal;
   }

   @Override
   public final int hashCode() {
      // id, background, keys and shape are hashed without null checks, matching the fields copy
      // requires.
      int result = this.id.hashCode() * 31;
      // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
      result = ((result + this.nameFa.hashCode()) * 31 + (this.isPremium ? 1231 : 1237)) * 31;
      String sku = this.sku;
      result = (((result + (sku == null ? 0 : sku.hashCode())) * 31 + (this.isDark ? 1231 : 1237)) * 31 + this.accentColor) * 31;
      result = (this.background.hashCode() + result) * 31;
      result = (this.keys.hashCode() + result) * 31;
      result = (this.shape.hashCode() + result) * 31;
      String fontAsset = this.fontAsset;
      result = (result + (fontAsset == null ? 0 : fontAsset.hashCode())) * 31;
      String previewUrl = this.previewUrl;
      return result + (previewUrl != null ? previewUrl.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("KeyboardTheme(id=");
      builder.append(this.id);
      builder.append(", nameFa=");
      builder.append(this.nameFa);
      builder.append(", isPremium=");
      builder.append(this.isPremium);
      builder.append(", sku=");
      builder.append(this.sku);
      builder.append(", isDark=");
      builder.append(this.isDark);
      builder.append(", accentColor=");
      builder.append(this.accentColor);
      builder.append(", background=");
      builder.append(this.background);
      builder.append(", keys=");
      builder.append(this.keys);
      builder.append(", shape=");
      builder.append(this.shape);
      builder.append(", fontAsset=");
      builder.append(this.fontAsset);
      builder.append(", previewUrl=");
      builder.append(this.previewUrl);
      builder.append(")");
      return builder.toString();
   }
}
