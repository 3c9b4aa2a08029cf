package util.primitives;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntUtils extends android.support.v4.media.a_2 {
    /** Fixed-size list view over the range {@code [start, end)} of an {@code int} array. */
    public static final class IntArrayView extends AbstractList<Integer> implements RandomAccess, Serializable {
        public final int[] array;
        public final int start;
        public final int end;

        /**
         * Nothing is checked here; callers must pass 0 <= start <= end <= array.length.
         */
        public IntArrayView(int start, int end, int[] array) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public boolean contains(Object o) {
            // Arguments that are not Integer, null included, are never found.
            if (o instanceof Integer) {
                int target = (Integer) o;
                for (int i = start; i < end; i++) {
                    if (array[i] == target) return true;
                }
            }
            return false;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) return true;
            // Two views are compared value by value without boxing; any other object falls back to
            // the List contract of AbstractList.equals.
            if (object instanceof IntArrayView) {
                IntArrayView that = (IntArrayView) object;
                int size = size();
                if (that.size() != size) return false;
                for (int i = 0; i < size; i++) {
                    if (array[start + i] != that.array[that.start + i]) return false;
                }
                return true;
            }
            return super.equals(object);
        }

        @Override
        public Integer get(int index) {
            Preconditions.checkElementIndex(index, size());
            return array[start + index];
        }

        @Override
        public int hashCode() {
            int result = 1;
            for (int i = start; i < end; i++) {
                // Same formula as List.hashCode, since an Integer hashes to its own value, so
                // equal lists of other types hash alike. For example, [1, 2] gives 31 * (31 * 1 +
                // 1) + 2 = 994.
                result = 31 * result + array[i];
            }
            return result;
        }

        @Override
        public int indexOf(Object o) {
            if (o instanceof Integer) {
                int target = (Integer) o;
                for (int i = start; i < end; i++) {
                    if (array[i] == target) {
                        // Indexes are relative to start: with start 3, a match at array[5] returns
                        // 2.
                        return i - start;
                    }
                }
            }
            return -1;
        }

        @Override
        public boolean isEmpty() {
            return start == end;
        }

        @Override
        public int lastIndexOf(Object o) {
            if (o instanceof Integer) {
                int target = (Integer) o;
                for (int i = end - 1; i >= start; i--) {
                    if (array[i] == target) {
                        return i - start;
                    }
                }
            }
            return -1;
        }

        @Override
        public Integer set(int index, Integer element) {
            Preconditions.checkElementIndex(index, size());
            int oldValue = array[start + index];
            // A null element throws NullPointerException when unboxed, before the array is
            // written.
            array[start + index] = element;
            return oldValue;
        }

        @Override
        public int size() {
            return end - start;
        }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            int size = size();
            Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
            // An empty range gives the shared immutable empty list, not a view.
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            // The sub-view shares the same array, with its bounds shifted by this view's start.
            return new IntArrayView(start + fromIndex, start + toIndex, array);
        }

        @Override
        public String toString() {
            if (start == end) return "[]";
            // Five characters per element only sizes the builder at the start; it still grows as
            // needed.
            StringBuilder sb = new StringBuilder(size() * 5);
            // The first element is written before the loop, so the separator goes only between
            // elements.
            sb.append('[').append(array[start]);

            for (int i = start + 1; i < end; i++) {
                sb.append(", ").append(array[i]);
            }

            return sb.append(']').toString();
        }
    }

    /**
     * Returns the {@code int} nearest in value to {@code value}.
     *
     * @param value any {@code long} value
     * @return the same value cast to {@code int} if it is in the range of the {@code int} type,
     *         {@link Integer#MAX_VALUE} if it is too large, or {@link Integer#MIN_VALUE} if it is
     *         too small
     */
    public static int saturatedCast(long value) {
        if (value > Integer.MAX_VALUE) return Integer.MAX_VALUE;
        if (value < Integer.MIN_VALUE) return Integer.MIN_VALUE;
        return (int) value;
    }

    /**
     * Returns the {@code int} value that is equal to {@code value}, if possible.
     *
     * @param value any value in the range of the {@code int} type
     * @return the {@code int} value that equals {@code value}
     * @throws IllegalArgumentException
     *             if {@code value} is greater than {@link Integer#MAX_VALUE} or less than
     *             {@link Integer#MIN_VALUE}
     */
    public static int checkedCast(long value) {
        int result = (int) value;
        // The cast drops high bits, so a value outside the int range no longer equals its long.
        // For example, 4294967296L casts to 0.
        if (result != value) {
            throw new IllegalArgumentException(Strings.lenientFormat("Out of range: %s", value));
        }
        return result;
    }

    /**
     * Returns an array containing each value of {@code collection}, converted to a {@code int}
     * value in the manner of {@link Number#intValue}.
     *
     * <p>
     * Elements are copied from the argument collection as if by {@code collection.toArray()}.
     *
     * @param collection
     *            a collection of {@code Integer} objects
     * @return an array containing the same values as {@code collection}, in the same order, converted to
     *         primitives
     * @throws NullPointerException
     *             if {@code collection} or any of its elements is null
     */
    public static int[] toIntArray(AbstractCollection<?> collection) {
        // A view is copied straight from its array range, skipping the boxing round trip.
        if (collection instanceof IntArrayView) {
            IntArrayView arrayView = (IntArrayView) collection;
            return Arrays.copyOfRange(arrayView.array, arrayView.start, arrayView.end);
        }

        Object[] boxedArray = collection.toArray();
        int len = boxedArray.length;
        int[] array = new int[len];

        for (int i = 0; i < len; i++) {
            // Every element is cast to Number, so other types throw ClassCastException, and Long
            // or Double values are narrowed by intValue.
            array[i] = ((Number) boxedArray[i]).intValue();
        }

        return array;
    }
}
