/*
 * Holds an unchanging snapshot of the device facts the root guide uses; the nullable Integer
 * versions stand for values the phone does not report, and getDisplayName turns the One UI pair
 * into a label.
 */
package app.core;

/** What the root guide knows of the phone: brand, model, Android and ROM versions, and root. */
public final class DeviceProfile {
    public final Manufacturer manufacturer;
    public final String manufacturerName;
    public final String model;
    public final int sdk;
    public final String androidVersion;
    public final String securityPatch;
    /**
     * Null when the phone reports no One UI version; getDisplayName then returns null whatever
     * oneUiMinor holds.
     */
    public final Integer oneUiMajor;
    public final Integer oneUiMinor;
    public final String miuiVersionName;
    public final Integer hyperOsVersion;
    public final boolean hyperOs;
    public final boolean rooted;
    /**
     * flag1 and flag2 are only stored here; nothing in this class reads them.
     */
    public final boolean flag1;
    public final boolean flag2;

    public DeviceProfile(Manufacturer manufacturer, String manufacturerName, String model, int sdk, String androidVersion,
                         String securityPatch, Integer oneUiMajor, Integer oneUiMinor, String miuiVersionName,
                         Integer hyperOsVersion, boolean hyperOs, boolean rooted, boolean flag1, boolean flag2) {
        this.manufacturer = manufacturer;
        this.manufacturerName = manufacturerName;
        this.model = model;
        this.sdk = sdk;
        this.androidVersion = androidVersion;
        this.securityPatch = securityPatch;
        this.oneUiMajor = oneUiMajor;
        this.oneUiMinor = oneUiMinor;
        this.miuiVersionName = miuiVersionName;
        this.hyperOsVersion = hyperOsVersion;
        this.hyperOs = hyperOs;
        this.rooted = rooted;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    /** The One UI version ("One UI 6.1") where the phone reports one, else null. */
    public String getDisplayName() {
        if (oneUiMajor == null) {
            return null;
        }
        // A missing minor counts as 0: major 6 with minor null gives "One UI 6.0", and major 6
        // with minor 1 gives "One UI 6.1".
        return "One UI " + oneUiMajor + "." + (oneUiMinor == null ? 0 : oneUiMinor);
    }
}
