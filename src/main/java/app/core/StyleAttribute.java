/*
 * Parses one custom-attribute XML element into a typed value holder and stores it in a map under
 * its name. parse walks the attributes present, keeps the last name and last value seen, and
 * records a type code for the value's kind. It then builds an instance and calls setValue.
 * setValue switches on Ordinals.of(type) and casts the value to the class that branch expects, so
 * type codes and that mapping must agree.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import java.util.HashMap;

public final class StyleAttribute {
    /**
     * True when the name came from index 10 rather than attributeName.
     */
    public boolean method = false;
    /**
     * Type code written by parse: 1 integer, 2 float, 3 color, 4 color drawable, 5 string, 6
     * boolean, 7 dimension, 8 reference.
     */
    public int type;
    public String stringValue;
    public boolean booleanValue;
    public int colorValue;
    public int integerValue;
    public float floatValue;
    /**
     * Copies only the type from the template, then stores value in the matching field.
     */
    public StyleAttribute(StyleAttribute template, Object value) {
        // Throws at once if the template is null.
        template.getClass();
        this.type = template.type;
        setValue(value);
    }

    /**
     * Reads one custom-attribute element and adds it to attributes only if both a name and a value
     * were found.
     */
    public static void parse(Context context, XmlResourceParser parser, HashMap attributes) {
        AttributeSet attributeSet = Xml.asAttributeSet(parser);
        // Resolves the element's attributes against the CustomAttribute styleable; the array is
        // recycled at the end.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomAttribute);

        String name = null;
        Object value = null;
        boolean nameFromStyle = false;
        int type = 0;
        // getIndexCount counts only the attributes actually set, so the loop visits just those.
        int attrCount = typedArray.getIndexCount();
        // Indexes 10 (methodName) and 8 (customReference) are constraintlayout 2.1 attributes; the
        // 2.0.1 CustomAttribute styleable has neither, so those two branches never match.
        for (int i = 0; i < attrCount; i++) {
            int attr = typedArray.getIndex(i);

            if (attr == R.styleable.CustomAttribute_attributeName) {
                name = typedArray.getString(attr);
                // Uppercases the first letter, e.g. "alpha" becomes "Alpha".
                if (name != null && name.length() > 0) {
                    char upperCase = Character.toUpperCase(name.charAt(0));
                    StringBuilder capitalized = new StringBuilder();
                    capitalized.append(upperCase);
                    capitalized.append(name.substring(1));
                    name = capitalized.toString();
                }
            } else if (attr == 10) {
                name = typedArray.getString(attr);
                nameFromStyle = true;
            } else if (attr == R.styleable.CustomAttribute_customColorValue) {
                // Color falls back to 0 if none can be read.
                value = Integer.valueOf(typedArray.getColor(attr, 0));
                type = 3;
            } else if (attr == R.styleable.CustomAttribute_customColorDrawableValue) {
                value = Integer.valueOf(typedArray.getColor(attr, 0));
                type = 4;
            } else if (attr == R.styleable.CustomAttribute_customBoolean) {
                value = Boolean.valueOf(typedArray.getBoolean(attr, false));
                type = 6;
            } else if (attr == R.styleable.CustomAttribute_customFloatValue) {
                // NaN is the fallback when no float can be read.
                value = Float.valueOf(typedArray.getFloat(attr, Float.NaN));
                type = 2;
            } else if (attr == R.styleable.CustomAttribute_customDimension) {
                // getDimension already gives pixels for the current display metrics.
                value = Float.valueOf(typedArray.getDimension(attr, 0f));
                type = 7;
            } else if (attr == R.styleable.CustomAttribute_customPixelDimension) {
                value = Float.valueOf(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, typedArray.getDimension(attr, 0f), context.getResources().getDisplayMetrics()));
                type = 7;
            } else if (attr == R.styleable.CustomAttribute_customIntegerValue) {
                // -1 is the fallback when no integer can be read.
                value = Integer.valueOf(typedArray.getInteger(attr, -1));
                type = 1;
            } else if (attr == R.styleable.CustomAttribute_customStringValue) {
                value = typedArray.getString(attr);
                type = 5;
            } else if (attr == 8) {
                // Falls back to a plain int when the attribute is not a resource reference.
                int resId = typedArray.getResourceId(attr, -1);
                if (resId == -1) {
                    value = Integer.valueOf(typedArray.getInt(attr, -1));
                } else {
                    value = Integer.valueOf(resId);
                }
                type = 8;
            }
        }

        // An element with only a name or only a recognized value is dropped; a repeated name
        // replaces the earlier map entry.
        if (name != null && value != null) {
            StyleAttribute attribute = new StyleAttribute();
            attribute.type = type;
            attribute.method = nameFromStyle;
            attribute.setValue(value);
            attributes.put(name, attribute);
        }
        // Recycling returns the TypedArray for reuse; it must not be read afterwards.
        typedArray.recycle();
    }

    /**
     * A value of the wrong class for the mapped branch throws ClassCastException; an unmatched
     * ordinal leaves every field unchanged.
     */
    public final void setValue(Object value) {
        switch (Ordinals.of(this.type)) {
            case 0:
                this.integerValue = ((Integer) value).intValue();
                break;
            case 1:
                this.floatValue = ((Float) value).floatValue();
                break;
            case 2:
                this.colorValue = ((Integer) value).intValue();
                break;
            case 3:
                this.colorValue = ((Integer) value).intValue();
                break;
            case 4:
                this.stringValue = (String) value;
                break;
            case 5:
                this.booleanValue = ((Boolean) value).booleanValue();
                break;
            case 6:
                this.floatValue = ((Float) value).floatValue();
                break;
            case 7:
                this.integerValue = ((Integer) value).intValue();
                break;
        }
    }

    /**
     * Used by parse, which sets type and method before calling setValue.
     */
    public StyleAttribute() {}
}
