package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ir.zalleria.keyboard.R;

import java.util.WeakHashMap;

/**
 * Animates the button between its collapsed and extended sizes. isExtended is the target state,
 * not the current one.
 */
public final class ExtendedFabAnimator extends AnimatorBuilder {
    public final ExtendedFloatingActionButton button;
    public final boolean isExtended;
    public final SizeSpec sizeSpec;

    public ExtendedFabAnimator(ExtendedFloatingActionButton extendedFloatingActionButton, StyleAlphabet styleAlphabet, SizeSpec sizeSpec, boolean extended) {
        super(extendedFloatingActionButton, styleAlphabet);
        this.button = extendedFloatingActionButton;
        this.sizeSpec = sizeSpec;
        this.isExtended = extended;
    }

    @Override
    public final AnimatorSet createAnimator() {
        MotionProperties motionSpec = this.spec;
        // An explicitly set spec wins. Otherwise the default spec for this direction is loaded
        // once and cached.
        if (motionSpec == null) {
            if (this.cachedSpec == null) {
                this.cachedSpec = MotionProperties.load(this.context, getSpecResId());
            }
            motionSpec = this.cachedSpec;
            // getClass() throws NullPointerException right away if loading gave null.
            motionSpec.getClass();
        }
        boolean hasWidth = motionSpec.hasValues("width");
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        SizeSpec sizeSpec = this.sizeSpec;
        if (hasWidth) {
            PropertyValuesHolder[] widthHolders = motionSpec.getValues("width");
            // Only the first holder is rewritten. It runs from the current measured width to the
            // target width, and any other holders stay unchanged.
            widthHolders[0].setFloatValues(extendedFloatingActionButton.getWidth(), sizeSpec.getWidth());
            motionSpec.setValues("width", widthHolders);
        }
        if (motionSpec.hasValues("height")) {
            PropertyValuesHolder[] heightHolders = motionSpec.getValues("height");
            heightHolders[0].setFloatValues(extendedFloatingActionButton.getHeight(), sizeSpec.getHeight());
            motionSpec.setValues("height", heightHolders);
        }
        if (motionSpec.hasValues("paddingStart")) {
            PropertyValuesHolder[] paddingStartHolders = motionSpec.getValues("paddingStart");
            WeakHashMap viewMap = ViewSupport.viewMap;
            paddingStartHolders[0].setFloatValues(ViewPaddingSupport.getPaddingStart(extendedFloatingActionButton), sizeSpec.getPaddingStart());
            motionSpec.setValues("paddingStart", paddingStartHolders);
        }
        if (motionSpec.hasValues("paddingEnd")) {
            PropertyValuesHolder[] paddingEndHolders = motionSpec.getValues("paddingEnd");
            WeakHashMap viewMap = ViewSupport.viewMap;
            paddingEndHolders[0].setFloatValues(ViewPaddingSupport.getPaddingEnd(extendedFloatingActionButton), sizeSpec.getPaddingEnd());
            motionSpec.setValues("paddingEnd", paddingEndHolders);
        }
        if (motionSpec.hasValues("labelOpacity")) {
            PropertyValuesHolder[] opacityHolders = motionSpec.getValues("labelOpacity");
            boolean extended = this.isExtended;
            // The label fades from 0 to 1 when expanding and from 1 to 0 when collapsing.
            opacityHolders[0].setFloatValues(extended ? 0.0f : 1.0f, extended ? 1.0f : 0.0f);
            motionSpec.setValues("labelOpacity", opacityHolders);
        }
        return buildAnimatorSet(motionSpec);
    }

    @Override
    public final int getSpecResId() {
        // Expanding and collapsing use different default motion specs, so cachedSpec depends on
        // isExtended.
        return this.isExtended ? R.animator.mtrl_extended_fab_change_size_expand_motion_spec : R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
    }

    @Override
    public final void onAnimationCancel() {
    }

    @Override
    public final void onAnimationEnd() {
        // Clears the slot so a later start does not cancel an animator that has already finished.
        this.styleAlphabet.target = null;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        extendedFloatingActionButton.isTransforming = false;
        extendedFloatingActionButton.setHorizontallyScrolling(false);
        ViewGroup.LayoutParams layoutParams = extendedFloatingActionButton.getLayoutParams();
        // If the button has no layout params yet, the final size is not applied.
        if (layoutParams == null) {
            return;
        }
        SizeSpec sizeSpec = this.sizeSpec;
        layoutParams.width = sizeSpec.getLayoutParams().width;
        layoutParams.height = sizeSpec.getLayoutParams().height;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        StyleAlphabet styleAlphabet = this.styleAlphabet;
        // Any animator already recorded in the slot is cancelled before this one takes its place,
        // so only one runs at a time.
        Animator animator2 = (Animator) styleAlphabet.target;
        if (animator2 != null) {
            animator2.cancel();
        }
        styleAlphabet.target = animator;
        boolean extended = this.isExtended;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        // The target state is set when the animation starts, so shouldSkipAnimation sees it right
        // away. Horizontal scrolling stops the text from wrapping while the width changes.
        extendedFloatingActionButton.isExtended = extended;
        extendedFloatingActionButton.isTransforming = true;
        extendedFloatingActionButton.setHorizontallyScrolling(true);
    }

    @Override
    public final void restoreLayout() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        boolean extended = this.isExtended;
        extendedFloatingActionButton.isExtended = extended;
        ViewGroup.LayoutParams layoutParams = extendedFloatingActionButton.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        SizeSpec sizeSpec = this.sizeSpec;
        // When collapsing, the current layout size is saved first so the extended size can be
        // restored later.
        if (!extended) {
            extendedFloatingActionButton.originalWidth = layoutParams.width;
            extendedFloatingActionButton.originalHeight = layoutParams.height;
        }
        layoutParams.width = sizeSpec.getLayoutParams().width;
        layoutParams.height = sizeSpec.getLayoutParams().height;
        WeakHashMap viewMap = ViewSupport.viewMap;
        // Top and bottom padding are kept, while start and end padding come from sizeSpec.
        ViewPaddingSupport.setPaddingRelative(extendedFloatingActionButton, sizeSpec.getPaddingStart(), extendedFloatingActionButton.getPaddingTop(), sizeSpec.getPaddingEnd(), extendedFloatingActionButton.getPaddingBottom());
        extendedFloatingActionButton.requestLayout();
    }

    @Override
    public final boolean shouldSkipAnimation() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        // Skips the animation when the button is already in the target state, has no icon, or has
        // empty text.
        return this.isExtended == extendedFloatingActionButton.isExtended || extendedFloatingActionButton.getIcon() == null || TextUtils.isEmpty(extendedFloatingActionButton.getText());
    }
}
