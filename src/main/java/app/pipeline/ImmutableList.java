/*
 * Read-only List whose behaviour rests on the size() and get() supplied by subclasses. Every
 * mutator shown throws UnsupportedOperationException. contains, indexOf, equals and hashCode all
 * scan through get(). Ranges are cut by subList, which returns the list itself, the shared empty
 * list, or an ImmutableSubList view over this list.
 */
package app.pipeline;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractImmutableCollection
    implements List, RandomAccess {
/**
 * Writes elements 0 to size()-1 into objArr starting at slot 0 and returns how many were written.
 * objArr needs at least size() slots, or ArrayIndexOutOfBoundsException is thrown partway through.
 */
@Override
public int copyInto(Object[] objArr) {
    int size = size();
    for (int i = 0; i < size; i++) {
        objArr[i] = get(i);
    }
    return size;
}

/**
 * listIterator hands out this one iterator, over EmptyImmutableList.EMPTY at position 0, for every
 * empty list.
 */
public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(EmptyImmutableList.EMPTY, 0);

  @Deprecated
  public final void add(
      final int i,
      final Object obj) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  public final boolean addAll(
      final int i,
      final Collection collection) {
    throw new UnsupportedOperationException();
  }

  public final boolean contains(
      final Object obj) {
    // Goes through indexOf, so a null argument is never reported as contained.
    return indexOf(obj) >= 0;
  }

  public final boolean equals(
      final Object object) {
    if (object == this) {
      return true;
    }

    // Only another List of the same size can be equal.
    if (object instanceof List) {
      final List list = (List) object;
      final int size = size();
      if (size == list.size()) {
        // RandomAccess lists are compared index by index with Objects.equals, so null elements on
        // either side are handled. For example, [a, b] against [a, c] returns false at index 1.
        if (list instanceof RandomAccess) {
          for (
              int i = 0;
              i < size;
              i++)
            if (!Objects.equals(get(i), list.get(i))) {
              return false;
            }
          return true;
        }
        // Other lists are walked with two iterators in step. The result is false at the first
        // unequal pair, and true only when both iterators run out together.
        final ImmutableListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        do
          if (!listIterator.hasNextElement()) {
            return !it.hasNext();
          } else if (!it.hasNext()) {
            break;
          }
        while (Objects.equals(listIterator.nextElement(), it.next())
            );
      }
    }

    return false;
  }

  public final int hashCode() {
    // Starts at 1 and multiplies by 31 per element, as List.hashCode specifies. For example, [1,
    // 2] gives (1*31+1)*31+2 = 994; int overflow wraps.
    int i = 1;
    for (
        int i2 = 0;
        i2 < size();
        i2++)
      i =
          i * 31 + get(i2).hashCode();

    return i;
  }

  public final int indexOf(final Object obj) {
    // Null input returns -1 without scanning. Otherwise the result is the first index i where
    // obj.equals(get(i)).
    if (obj == null) {
      return -1;
    }
    final int size = size();
    for (
        int i = 0;
        i < size;
        i++)
      if (obj.equals(get(i))) {
        return i;
      }
    return -1;
  }

  public final Iterator iterator() {
    return listIterator(0);
  }

  public final ImmutableListIterator listIterator(final int i) {
    a6.d_2.J(i, size());
    // Empty lists share EMPTY_ITERATOR. Any other list gets a new iterator starting at position i.
    if (isEmpty()) {
      return EMPTY_ITERATOR;
    }
    return new ImmutableListIterator(this, i);
  }

  public final int lastIndexOf(final Object obj) {
    // Scans from the end, so the highest matching index is found first. A null argument gives -1.
    if (obj == null) {
      return -1;
    }
    for (
        int i = size() - 1;
        i >= 0;
        i--)
      if (obj.equals(get(i))) {
        return i;
      }
    return -1;
  }

  public final ListIterator listIterator() {
    return listIterator(0);
  }

  @Deprecated
  public final Object remove(
      final int i) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  public final Object set(
      final int i,
      final Object obj) {
    throw new UnsupportedOperationException();
  }

  public ImmutableList subList(
      final int i,
      final int i2) {
    a6.d_2.M(i, i2, size());
    // i3 is the requested length. A length equal to size() returns this list and a length of 0
    // returns the shared empty list. For example, subList(2, 5) on 10 elements gives a view with
    // offset 2 and length 3.
    final int i3 = i2 - i;
    if (i3 == size()) {
      return this;
    }
    if (i3 == 0) {
      return EmptyImmutableList.EMPTY;
    }
    return new ImmutableSubList(this, i, i3);
  }
}
