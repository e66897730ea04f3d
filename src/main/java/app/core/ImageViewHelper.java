/*
 * Wraps an ImageView to load its drawable and tint from layout attributes, and to reapply the
 * image tint whenever the drawable or the tint changes. loadAttributes runs with the view's
 * AttributeSet, sets the drawable and passes the tint list and mode on through ImageViewCompat.
 * setImageResource, setImageTintList and setImageTintMode each end in applyImageTint. That method
 * applies either a tint read back from the view, which happens only on API 21, or the TintInfo
 * kept in backgroundTint.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Helper for loading and applying image tint attributes on [ImageView].
 */
public final class ImageViewHelper implements AccessibilityViewCommand {
    /**
     * Holds the tint from setImageTintList and setImageTintMode. It is null until the first of
     * those calls creates a TintInfo.
     */
    public Object backgroundTint;

    public final View view;
    /**
     * On API 21, applyImageTint reuses this as a scratch TintInfo and refills it from the view on
     * every call.
     */
    public Object tintInfo;

    public int resourceId = 0;

    public ImageViewHelper(ImageView view) {
        this.view = view;
    }

    @Override
    public final boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) this.tintInfo;
        int offset = this.resourceId;
        throw null;
    }

    public final void applyImageTint() {
        Drawable drawable = ((ImageView) this.view).getDrawable();
        if (drawable != null) {
            // A null drawable skips all tinting. Otherwise the drawable passes through
            // DrawableSupport.fixDrawable before any tint is applied.
            DrawableSupport.fixDrawable(drawable);
        }

        if (drawable != null) {
            // The two checks together hold only on API 21.
            if (Build.VERSION.SDK_INT <= 21 && Build.VERSION.SDK_INT == 21) {
                if ((TintInfo) this.tintInfo == null) {
                    this.tintInfo = new TintInfo();
                }

                TintInfo tint = (TintInfo) this.tintInfo;
                // Resetting the fields first stops a list or mode left from an earlier call from
                // surviving after the view has dropped it.
                tint.mTintList = null;
                tint.mHasTintList = false;
                tint.mTintMode = null;
                tint.mHasTintMode = false;
                ColorStateList imageTintList = ImageViewCompat.getImageTintList((ImageView) this.view);
                if (imageTintList != null) {
                    tint.mHasTintList = true;
                    tint.mTintList = imageTintList;
                }

                PorterDuff.Mode imageTintMode = ImageViewCompat.getImageTintMode((ImageView) this.view);
                if (imageTintMode != null) {
                    tint.mHasTintMode = true;
                    tint.mTintMode = imageTintMode;
                }

                // If the view has a tint list or a tint mode, that tint wins over backgroundTint
                // and the method returns. If it has neither, control falls through to the stored
                // tint.
                if (tint.mHasTintList || tint.mHasTintMode) {
                    TintApplier.apply(drawable, tint, ((ImageView) this.view).getDrawableState());
                    return;
                }
            }
            // The stored tint is applied only after one of the setters has created it.
            if ((TintInfo) this.backgroundTint != null) {
                TintApplier.apply(drawable, (TintInfo) this.backgroundTint, ((ImageView) this.view).getDrawableState());

            }

        }
    }


    /**
     * Reads the AppCompatImageView styleable, using defStyleAttr as the default style. It also
     * records the attribute data on the view through ViewCompat.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        View imageView = (ImageView) this.view;
        Context context = imageView.getContext();
        int[] styleable = androidx.appcompat.R.styleable.AppCompatImageView;
        TintTypedArray attributeWrapper = TintTypedArray.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(), styleable, attrs, attributeWrapper.getWrappedTypeArray(), defStyleAttr, 0);

        try {
            Drawable drawableFromContent = ((ImageView) this.view).getDrawable();
            if (drawableFromContent == null) {
                // Index 1 is read only when the view has no drawable yet; -1 means the attribute
                // is absent. If the resource resolves to null, the view keeps no drawable.
                int id = attributeWrapper.getResourceId(1, -1);
                if (id != -1) {
                    drawableFromContent = AppCompatResources.getDrawable(((ImageView) this.view).getContext(), id);
                    if (drawableFromContent != null) {
                        ((ImageView) this.view).setImageDrawable(drawableFromContent);
                    }
                }
            }

            if (drawableFromContent != null) {
                DrawableSupport.fixDrawable(drawableFromContent);
            }

            PorterDuff.Mode imageTintMode;
            // The color state list at index 2 and the int at index 3 are both set through
            // ImageViewCompat. The int is converted by parseTintMode, which is given null as its
            // default.
            if (attributeWrapper.hasValue(2)) {
                ImageView target = (ImageView) this.view;
                ColorStateList stateList = attributeWrapper.getColorStateList(2);

                ImageViewCompat.setImageTintList(target, stateList);

                // On API 21, when the view has both a drawable and a tint list, a stateful
                // drawable gets the view's current state and the drawable is set on the view
                // again.
                if (Build.VERSION.SDK_INT == 21) {
                    Drawable current = target.getDrawable();
                    if (current != null && ImageViewCompat.getImageTintList(target) != null) {
                        if (current.isStateful()) {
                            current.setState(target.getDrawableState());
                        }

                        target.setImageDrawable(current);
                    }
                }
            }

            if (attributeWrapper.hasValue(3)) {
                int value = attributeWrapper.getInt(3, -1);
                imageTintMode = DrawableSupport.parseTintMode(value, null);
                ImageViewCompat.setImageTintMode((ImageView) this.view, imageTintMode);
                if (Build.VERSION.SDK_INT == 21) {
                    Drawable current = ((ImageView) this.view).getDrawable();
                    if (current != null && ImageViewCompat.getImageTintList((ImageView) this.view) != null) {
                        if (current.isStateful()) {
                            current.setState(((ImageView) this.view).getDrawableState());
                        }

                        ((ImageView) this.view).setImageDrawable(current);
                    }
                }
            }
        } finally {
            // Recycling in finally returns the typed array even when loading a drawable or a color
            // throws.
            attributeWrapper.recycle();
        }
    }


    public final void setImageResource(int resId) {
        ImageView image = (ImageView) this.view;
        Drawable drawable;
        // A resId of 0 clears the image. Any other id is loaded through AppCompatResources and
        // fixed before it is set.
        if (resId != 0) {
            drawable = AppCompatResources.getDrawable(image.getContext(), resId);
            if (drawable != null) {
                DrawableSupport.fixDrawable(drawable);
            }
        } else {
            drawable = null;
        }

        image.setImageDrawable(drawable);
        applyImageTint();
    }

    /**
     * Sets only the list half of backgroundTint and keeps any mode set earlier, so list and mode
     * can be set in either order.
     */
    public final void setImageTintList(ColorStateList tintList) {
        if ((TintInfo) this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }

        TintInfo tint = (TintInfo) this.backgroundTint;
        tint.mTintList = tintList;
        tint.mHasTintList = true;

        applyImageTint();
    }

    /**
     * Sets only the mode half and keeps any tint list already stored.
     */
    public final void setImageTintMode(PorterDuff.Mode tintMode) {
        if ((TintInfo) this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }

        TintInfo tint = (TintInfo) this.backgroundTint;
        tint.mTintMode = tintMode;
        tint.mHasTintMode = true;

        applyImageTint();
    }

}
