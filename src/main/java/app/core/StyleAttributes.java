/*
 * Reads four values from an XML attribute set into public fields by styleable index: 0 is state, 1
 * primaryValue, 3 secondaryValue and 4 mode, and other indexes are ignored. Each field's current
 * value acts as the default, so attributes missing from the set leave it unchanged.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.R;

public final class StyleAttributes {
    public int state;
    public int mode;
    public float primaryValue;
    public float secondaryValue;

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PropertySet);
        for (int i = 0; i < array.getIndexCount(); i++) {
            int attr = array.getIndex(i);
            if (attr == 1) {
                this.primaryValue = array.getFloat(attr, this.primaryValue);
            } else if (attr == 0) {
                // The raw attribute value is mapped through a lookup table.
                int rawState = this.state = array.getInt(attr, this.state);
                // A raw value outside the bounds of stateMap throws
                // ArrayIndexOutOfBoundsException.
                this.state = StateTables.stateMap[rawState];
            } else if (attr == 4) {
                this.mode = array.getInt(attr, this.mode);
            } else if (attr == 3) {
                this.secondaryValue = array.getFloat(attr, this.secondaryValue);
            }
        }
        // Recycled after every index has been read; the array must not be used after this.
        array.recycle();
    }
}
