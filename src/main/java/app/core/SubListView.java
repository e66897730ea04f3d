/*
 * Keeps the backing list, the start offset and a size fixed at construction; get shifts each index
 * by fromIndex, so elements are read from the backing list at call time.
 */
package app.core;

/**
 * Stands in for the private SubList of kotlin.collections.AbstractList: a read-only view of the
 * range [fromIndex, toIndex) of a ReadOnlyList.
 */
final class SubListView extends ReadOnlyList {
    private final ReadOnlyList list;
    private final int fromIndex;
    private final int size;

    SubListView(ReadOnlyList list, int fromIndex, int toIndex) {
        this.list = list;
        this.fromIndex = fromIndex;
        int listSize = list.size();
        // The range checks come before the order check, so (-1, -2) throws
        // IndexOutOfBoundsException, not IllegalArgumentException. fromIndex equal to toIndex
        // passes and gives an empty view.
        if (fromIndex < 0 || toIndex > listSize) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + listSize);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
        this.size = toIndex - fromIndex;
    }

    @Override
    public Object get(int index) {
        // The index is checked against the view's size, not the backing list's: with fromIndex 2
        // and size 3, get(3) throws even though backing index 5 may exist.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return list.get(fromIndex + index);
    }

    @Override
    public int getSize() {
        return size;
    }
}
