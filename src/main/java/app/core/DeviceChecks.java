package app.core;

import android.content.Context;

/** What the root guide reads of the device besides Build. */
public final class DeviceChecks {
    private DeviceChecks() {
    }

    /** A system property (android.os.SystemProperties, hidden from apps), "" when unset or unreadable. */
    public static String getSystemProperty(String name) {
        try {
            // Called by reflection because the class is hidden; the method is static, so invoke
            // gets null as target.
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
            return value == null ? "" : (String) value;
        } catch (Throwable e) {
            // Any failure, including a missing class or denied access, reads as unset.
            return "";
        }
    }

    /**
     * The two device flags of the profile. The guide reads neither, and the code does not say what they
     * were; none is claimed.
     */
    public static boolean checkDeviceFlag(Context context) {
        return false;
    }
}
