/*
 * A ConstraintHelper that can copy its own visibility and elevation onto the views it references.
 * Flags set in init decide which of the two is copied. onAttachedToWindow performs the copy. Later
 * setVisibility or setElevation calls rerun the inherited applyLayoutFeatures on the parent.
 * Subclasses supply layoutChildren.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.solver.widgets.VirtualLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public abstract class VisibilityElevationHelper extends ConstraintHelper {

    /**
     * When true and the elevation is positive, attaching adds this helper's elevation to each
     * referenced view's translationZ.
     */
    public boolean showElevation;

    public boolean showVisibility;

    public VisibilityElevationHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        // Skipped while detached or when the parent is not a ConstraintLayout. In that case the
        // new value affects this helper alone.
        if (parent != null && parent instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        // Without attributes, both flags stay false and attaching does nothing extra.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            int indexCount = array.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int attr = array.getIndex(i);
                // The android:visibility and android:elevation attributes switch on visibility and
                // elevation mirroring.
                if (attr == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    this.showVisibility = true;
                } else if (attr == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    this.showElevation = true;
                }
            }
            // The TypedArray is recycled once it has been read. This line is reached only when
            // attrs was non-null.
            array.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.showVisibility || this.showElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // Copy this helper's visibility and elevation onto each referenced view.
                for (int i = 0; i < this.mCount; i++) {
                    // mIds holds the referenced ids and mCount says how many are valid. Ids with
                    // no matching view in the layout are skipped.
                    View target = layout.getViewById(this.mIds[i]);
                    if (target != null) {
                        if (this.showVisibility) {
                            target.setVisibility(visibility);
                        }
                        // The elevation is added to the current translationZ rather than replacing
                        // it. Values of 0 or below are skipped.
                        if (this.showElevation && elevation > 0.0f) {
                            target.setTranslationZ(target.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    /**
     * Public entry that runs the inherited applyLayoutFeatures for a given container.
     */
    public final void applyLayout(ConstraintLayout container) {
        applyLayoutFeatures(container);
    }

    public abstract void layoutChildren(VirtualLayout container, int mode, int maxSize);
}
