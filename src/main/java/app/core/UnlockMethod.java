package app.core;

/**
 * How the system emoji can be changed on the device; the guide switches on the position: the root
 * (Magisk module) route, the Xiaomi theme file, the Samsung guide, a guide only, or not at all.
 */
public enum UnlockMethod {
    /**
     * The guide switches on the position, so new constants go at the end only.
     */
    ROOT_MAGISK, XIAOMI_MTZ, SAMSUNG_GUIDE, GUIDE_ONLY, BLOCKED
}
