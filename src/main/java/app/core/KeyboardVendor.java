package app.core;

/**
 * Key arrangement of the Persian letters, named after the phone keyboard it follows; NOKIA_OLD is
 * the multi-tap (T9) pad. The settings dialog lists them in declaration order.
 */
public enum KeyboardVendor {
    GOOGLE,
    SAMSUNG,
    SONY,
    HUAWEI,
    NOKIA_OLD,
    HTC
}
