package app.core;

/**
 * The phone's brand as the root guide tells it from Build. The guide switches on the position: 0
 * Samsung, 1 Xiaomi, 2-5 the ColorOS/OxygenOS/Funtouch brands, 6-7 Huawei and Honor, 8 the rest.
 */
public enum Manufacturer {
    /**
     * The root guide switches on the position, so reordering or inserting changes what each case
     * means.
     */
    SAMSUNG, XIAOMI, ONEPLUS, OPPO, REALME, VIVO, HUAWEI, HONOR, GENERIC
}
