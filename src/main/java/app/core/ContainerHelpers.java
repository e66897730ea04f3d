package app.core;

/**
 * Stand-in for androidx.collection.ContainerHelpers (package-private in androidx.collection): the
 * shared empty arrays and the hash binary search that ArrayMap uses.
 */
public final class ContainerHelpers {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private ContainerHelpers() {
    }

    /**
     * Searches the first size entries of the sorted array for value. Returns its index, or the
     * bitwise complement of the insertion point when it is absent.
     */
    public static int binarySearch(int size, int value, int[] array) {
        int lo = 0;
        // size may be less than array.length, and entries past it are ignored; size 0 returns ~0 =
        // -1.
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift halves lo + hi correctly even when the sum overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // Absent: ~lo is negative, e.g. 5 in [1, 3, 7] gives ~2 = -3.
        return ~lo;
    }
}
