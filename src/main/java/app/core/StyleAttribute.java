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
    public boolean method = false;
    public int type;
    public String stringValue;
    public boolean booleanValue;
    public int colorValue;
    public int integerValue;
    public float floatValue;
    /**
     * Copies only the type from the template, then stores obj in the matching field.
     */
    public StyleAttribute(StyleAttribute styleAttribute, Object obj) {
        styleAttribute.getClass();
        this.type = styleAttribute.type;
        setValue(obj);
    }

    /**
     * Reads one custom-attribute element and adds it to hashMap only if both a name and a value
     * were found.
     */
    public static void parse(Context context, XmlResourceParser xmlResourceParser, HashMap hashMap) {
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlResourceParser);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(asAttributeSet, R.styleable.CustomAttribute);

        String stringValue = null;
        Object value = null;
        boolean nameFromStyle = false;
        int type = 0;
        int attrCount = obtainStyledAttributes.getIndexCount();
        // Indexes 10 (methodName) and 8 (customReference) are constraintlayout 2.1 attributes; the
        // 2.0.1 CustomAttribute styleable has neither, so those two branches never match.
        for (int i = 0; i < attrCount; i++) {
            int attr = obtainStyledAttributes.getIndex(i);

            if (attr == R.styleable.CustomAttribute_attributeName) {
                stringValue = obtainStyledAttributes.getString(attr);
                if (stringValue != null && stringValue.length() > 0) {
                    // Capitalises the first letter, so "alpha" is stored as "Alpha"; an empty name
                    // is left as it is.
                    char upperCase = Character.toUpperCase(stringValue.charAt(0));
                    StringBuilder size = new StringBuilder();
                    size.append(upperCase);
                    size.append(stringValue.substring(1));
                    stringValue = size.toString();
                }
            } else if (attr == 10) {
                stringValue = obtainStyledAttributes.getString(attr);
                // Marks the name as coming from the style, kept in the method flag.
                nameFromStyle = true;
            } else if (attr == R.styleable.CustomAttribute_customColorValue) {
                value = Integer.valueOf(obtainStyledAttributes.getColor(attr, 0));
                type = 3;
            } else if (attr == R.styleable.CustomAttribute_customColorDrawableValue) {
                value = Integer.valueOf(obtainStyledAttributes.getColor(attr, 0));
                type = 4;
            } else if (attr == R.styleable.CustomAttribute_customBoolean) {
                value = Boolean.valueOf(obtainStyledAttributes.getBoolean(attr, false));
                type = 6;
            } else if (attr == R.styleable.CustomAttribute_customFloatValue) {
                value = Float.valueOf(obtainStyledAttributes.getFloat(attr, Float.NaN));
                type = 2;
            } else if (attr == R.styleable.CustomAttribute_customDimension) {
                value = Float.valueOf(obtainStyledAttributes.getDimension(attr, 0f));
                type = 7;
            } else if (attr == R.styleable.CustomAttribute_customPixelDimension) {
                // The dimension is scaled again by density, so at density 2 a 10px value becomes
                // 20.
                value = Float.valueOf(TypedValue.applyDimension(1, obtainStyledAttributes.getDimension(attr, 0f), context.getResources().getDisplayMetrics()));
                type = 7;
            } else if (attr == R.styleable.CustomAttribute_customIntegerValue) {
                value = Integer.valueOf(obtainStyledAttributes.getInteger(attr, -1));
                type = 1;
            } else if (attr == R.styleable.CustomAttribute_customStringValue) {
                value = obtainStyledAttributes.getString(attr);
                type = 5;
            } else if (attr == 8) {
                // A reference is stored as its resource id; otherwise the raw int is used, and -1
                // if absent.
                int resId = obtainStyledAttributes.getResourceId(attr, -1);
                if (resId == -1) {
                    value = Integer.valueOf(obtainStyledAttributes.getInt(attr, -1));
                } else {
                    value = Integer.valueOf(resId);
                }
                type = 8;
            }
        }

        // The last name and last value read win; with either missing, nothing is stored.
        if (stringValue != null && value != null) {
            StyleAttribute attribute = new StyleAttribute();
            attribute.type = type;
            attribute.method = nameFromStyle;
            attribute.setValue(value);
            hashMap.put(stringValue, attribute);
        }
        // The TypedArray is recycled on every path, including when nothing is stored.
        obtainStyledAttributes.recycle();
    }

    public final void setValue(Object obj) {
        // Type codes are mapped through Ordinals before choosing the field, so the case numbers
        // differ from the parse codes.
        switch (Ordinals.of(this.type)) {
            case 0:
                this.integerValue = ((Integer) obj).intValue();
                break;
            case 1:
                this.floatValue = ((Float) obj).floatValue();
                break;
            case 2:
                this.colorValue = ((Integer) obj).intValue();
                break;
            case 3:
                this.colorValue = ((Integer) obj).intValue();
                break;
            case 4:
                this.stringValue = (String) obj;
                break;
            case 5:
                this.booleanValue = ((Boolean) obj).booleanValue();
                break;
            case 6:
                this.floatValue = ((Float) obj).floatValue();
                break;
            case 7:
                this.integerValue = ((Integer) obj).intValue();
                break;
        }
    }

    public StyleAttribute() {}
}
