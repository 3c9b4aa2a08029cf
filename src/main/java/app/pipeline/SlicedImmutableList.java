/*
 * Presents a fixed-length list over a slice of an array that skips alternate slots, keeping the
 * array rather than copying it.
 */
package app.pipeline;

import util.Preconditions;

public final class SlicedImmutableList extends ImmutableList {

    public final transient int offset;

    public final transient Object[] array;

    public final transient int length;

    public SlicedImmutableList(int offset, int length, Object[] array) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    // Reads every second slot of the backing array, starting at the offset.
    @Override
    public final Object get(int index) {
        // The index is checked against length before the array is read.
        Preconditions.checkElementIndex(index, this.length);
        // The slot is 2 * index + offset: with offset 1, indexes 0 and 1 read slots 1 and 3.
        Object obj = this.array[index + index + this.offset];
        // A null slot throws NullPointerException rather than being returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
