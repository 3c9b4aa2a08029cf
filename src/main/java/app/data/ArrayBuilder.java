/*
 * Collects objects into a growable array and turns them into an ImmutableArrayList that wraps that
 * same array. add and addAll reserve room through ensureCapacity, which also copies the array once
 * build() has marked it shared, so later writes never touch a list already returned.
 */
package app.data;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayBuilder extends CollectionBuilder {
    public boolean shared;
    public Object[] elements = new Object[4];
    public int size = 0;

    public final void add(Object obj) {
        // A null element fails here with a NullPointerException, before size changes.
        obj.getClass();
        ensureCapacity(this.size + 1);
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = obj;
    }

    public final void addAll(Collection collection) {
        if (collection instanceof Collection) {
            ensureCapacity(collection.size() + this.size);
            // Immutable collections copy straight into the array and return the new size; any
            // other collection falls through to adding one element at a time.
            if (collection instanceof AbstractImmutableCollection) {
                this.size = ((AbstractImmutableCollection) collection).copyIntoArray(this.size, this.elements);
                return;
            }
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            add(it.next());
        }
    }

    public final void ensureCapacity(int i) {
        Object[] objArr = this.elements;
        int length = objArr.length;
        if (length < i) {
            // Normal growth is about half again: length 4 needing 5 gives 4 + 2 + 1 = 7.
            int i2 = length + (length >> 1) + 1;
            if (i2 < i) {
                // Bigger jumps round up to a power of two: length 4 needing 24 gives
                // highestOneBit(23) = 16, doubled to 32.
                int highestOneBit = Integer.highestOneBit(i - 1);
                i2 = highestOneBit + highestOneBit;
            }
            if (i2 < 0) {
                i2 = Integer.MAX_VALUE;
            }
            this.elements = Arrays.copyOf(objArr, i2);
            this.shared = false;
            return;
        }
        if (this.shared) {
            this.elements = (Object[]) objArr.clone();
            this.shared = false;
        }
    }

    public final ImmutableArrayList build() {
        this.shared = true;
        Object[] objArr = this.elements;
        int i = this.size;
        ArrayListIterator arrayListIterator = ImmutableList.EMPTY_ITERATOR;
        // An empty builder yields the shared EMPTY list instead of a new one.
        return i == 0 ? ImmutableArrayList.EMPTY : new ImmutableArrayList(i, objArr);
    }
}
