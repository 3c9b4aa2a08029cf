/*
 * Walks an ImmutableList in both directions with a cursor that sits between elements, running from
 * 0 to the list size captured at construction. The hasNext, next, hasPrevious and previous
 * overrides forward to hasMore, nextElement, hasEarlier and previousElement.
 */
package app.data;

import java.util.NoSuchElementException;

public final class ArrayListIterator extends CommentingBaseBinding {
    public final int size;
    public int cursor;
    public final ImmutableList list;

    public ArrayListIterator(ImmutableList immutableList, int i) {
        int size = immutableList.size();
        // The start position is checked against the size before any field is set.
        Preconditions2.checkPositionIndex(i, size);
        this.size = size;
        this.cursor = i;
        this.list = immutableList;
    }

    public final boolean hasMore() {
        return this.cursor < this.size;
    }

    public final boolean hasEarlier() {
        return this.cursor > 0;
    }

    public final Object nextElement() {
        if (!hasMore()) {
            throw new NoSuchElementException();
        }
        // Reads at the cursor, then advances, so after next() the index just returned is
        // previousIndex().
        int i = this.cursor;
        this.cursor = i + 1;
        return this.list.get(i);
    }

    public final Object previousElement() {
        if (!hasEarlier()) {
            throw new NoSuchElementException();
        }
        // Steps back first, then reads, so next() followed by previous() returns the same element.
        int i = this.cursor - 1;
        this.cursor = i;
        return this.list.get(i);
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return hasMore();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return hasEarlier();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        return nextElement();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        return previousElement();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // With the cursor at 0 this returns -1.
        return this.cursor - 1;
    }
}
