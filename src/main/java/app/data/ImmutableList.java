/*
 * Gives read-only List behaviour on top of a subclass's size() and get(int): lookup, equality,
 * hashing and iteration all go through get, and every mutator throws
 * UnsupportedOperationException. of() builds a two-element array-backed list after rejecting
 * nulls. subList returns this, the shared empty list or an ImmutableSubList view. Iterators are
 * ArrayListIterator instances over this list, with one shared iterator for the empty case.
 * hashCode calls hashCode on each element, and indexOf/lastIndexOf return -1 for a null argument
 * without scanning.
 */
package app.data;

import androidx.compose.material3.a_2;
import app.pipeline.Utils;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess {
    /**
     * Shared by every empty list; listIterator hands it out instead of allocating a new iterator.
     */
    public static final ArrayListIterator EMPTY_ITERATOR = new ArrayListIterator(ImmutableArrayList.EMPTY, 0);

    public static ImmutableArrayList of(Object first, Object second) {
        int count = 2;
        Object[] elements = new Object[count];
        elements[0] = first;
        elements[1] = second;
        int index = 0;
        // Each slot is checked, so a null at either position fails with a NullPointerException
        // that carries the index, and no list is created.
        while (index < count) {
            if (elements[index] == null) {
                throw new NullPointerException(a_2.e("at index ", index));
            }
            ++index;
        }
        return new ImmutableArrayList(count, elements);
    }

    @Override
    public int copyIntoArray(int offset, Object[] destination) {
        int size = this.size();
        int index = 0;
        while (index < size) {
            Object element = this.get(index);
            destination[offset + index] = element;
            ++index;
        }
        return offset + size;
    }

    @Override
    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object element) {
        boolean found = true;
        int position = this.indexOf(element);
        if (position < 0) {
            found = false;
        }
        return found;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        List otherList = (List) other;
        int size = this.size();
        if (size != otherList.size()) {
            return false;
        }
        // RandomAccess lists are compared by index; other lists are walked with an iterator so
        // that no positional get is made on them.
        if (otherList instanceof RandomAccess) {
            int index = 0;
            while (index < size) {
                if (!Utils.equalsNullable(this.get(index), otherList.get(index))) {
                    return false;
                }
                ++index;
            }
            return true;
        }
        ArrayListIterator ownIterator = this.listIterator(0);
        Iterator otherIterator = otherList.iterator();
        while (ownIterator.hasNextInBounds()) {
            if (!otherIterator.hasNext()) {
                return false;
            }
            Object ownElement = ownIterator.nextItem();
            Object otherElement = otherIterator.next();
            if (!Utils.equalsNullable(ownElement, otherElement)) {
                return false;
            }
        }
        // The sizes matched, but the other iterator must also be exhausted for the two lists to be
        // equal.
        return !otherIterator.hasNext();
    }

    @Override
    public final ArrayListIterator typedListIterator() {
        return this.listIterator(0);
    }

    @Override
    public final int hashCode() {
        int size = this.size();
        int hash = 1;
        int index = 0;
        while (index < size) {
            int elementHash = this.get(index).hashCode();
            hash = hash * 31 + elementHash;
            ++index;
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        int notFound = -1;
        if (element == null) {
            return notFound;
        } else {
            int size = this.size();
            int index = 0;
            while (index < size) {
                boolean matches = element.equals(this.get(index));
                if (matches) {
                    return index;
                } else {
                    ++index;
                }
            }
            return notFound;
        }
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions2.checkPositionIndexes(fromIndex, toIndex, this.size());
        int length = toIndex - fromIndex;
        int size = this.size();
        ImmutableList result;
        if (length == size) {
            result = this;
        } else if (length == 0) {
            result = ImmutableArrayList.EMPTY;
        } else {
            result = new ImmutableSubList(this, fromIndex, length);
        }
        return result;
    }

    @Override
    public final int lastIndexOf(Object element) {
        int notFound = -1;
        if (element == null) {
            return notFound;
        } else {
            int index = this.size();
            // Scans backward from size-1 so the highest matching index wins; once index drops
            // below 0 the loop returns -1.
            while (true) {
                --index;
                if (index >= 0) {
                    boolean matches = element.equals(this.get(index));
                    if (matches) {
                        return index;
                    }
                } else {
                    return notFound;
                }
            }
        }
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final ArrayListIterator listIterator(int index) {
        // Any empty list gets the shared EMPTY_ITERATOR, which is built at position 0, whatever
        // index passed the check.
        Preconditions2.checkPositionIndex(index, this.size());
        boolean empty = this.isEmpty();
        if (empty) {
            return EMPTY_ITERATOR;
        } else {
            return new ArrayListIterator(this, index);
        }
    }

    @Override
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
