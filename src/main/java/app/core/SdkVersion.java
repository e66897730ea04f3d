/*
 * Reads android.os.Build.VERSION.SDK_INT by reflection, so loading this class does not require the
 * Android Build class. SDK_INT stays null if the lookup throws, the value is not an Integer, or it
 * is zero or negative.
 */
package app.core;

import java.lang.reflect.Field;

public abstract class SdkVersion {
    public static final Integer SDK_INT;

    static {
        Integer positiveSdkInt = null;
        Integer sdkInt = null;
        try {
            Class<?> versionClass = Class.forName("android.os.Build$VERSION");
            Field field = versionClass.getField("SDK_INT");
            Object value = field.get(null);
            if (value instanceof Integer) {
                sdkInt = (Integer) value;
            } else {
                sdkInt = null;
            }
        } catch (Throwable e) {
            sdkInt = null;
        }
        if (sdkInt != null && sdkInt.intValue() > 0) {
            positiveSdkInt = sdkInt;
        }
        SDK_INT = positiveSdkInt;
    }
}
