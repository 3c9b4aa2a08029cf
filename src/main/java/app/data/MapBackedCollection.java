/*
 * Live view of the collection stored in CacheMap.storage under one key, optionally nested under a
 * parent view. Child views forward their bookkeeping to the root: storeDelegate puts the root's
 * collection into storage when an add turns it non-empty, and removeIfEmpty drops the key once it
 * becomes empty. Most reads and writes first run refreshDelegate. On a child it throws
 * ConcurrentModificationException if the parent's delegate object has been replaced since the
 * child was made. On an empty root it adopts whatever collection storage now holds for the key.
 */
package app.data;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

public class MapBackedCollection extends AbstractCollection {
    /**
     * The parent's delegate as captured at construction; refreshDelegate compares against it by
     * identity to detect that it was replaced.
     */
    public final Collection ancestorDelegate;
    /**
     * Not final because an empty root swaps it for the collection found in storage.
     */
    public Collection delegate;
    public final Object key;
    public final MapBackedCollection parentCollection;
    public final CacheMap map;

    public MapBackedCollection(CacheMap map, Object key, Collection delegate, MapBackedCollection parentCollection) {
        super();
        this.map = map;
        this.key = key;
        this.delegate = delegate;
        this.parentCollection = parentCollection;
        if (this.parentCollection == null) {
            this.ancestorDelegate = null;
        } else {
            this.ancestorDelegate = this.parentCollection.delegate;
        }
    }

    // Puts the root collection back into the map under its key.
    final void storeDelegate() {
        MapBackedCollection parent = this.parentCollection;
        if (parent != null) {
            parent.storeDelegate();
            return;
        }

        this.map.storage.put(this.key, this.delegate);
    }

    @Override
    public final boolean add(Object element) {
        this.refreshDelegate();
        // Read before adding, so the map entry is stored only on an empty-to-non-empty change;
        // later adds mutate a collection that storage already holds.
        boolean wasEmpty = this.delegate.isEmpty();
        boolean changed = this.delegate.add(element);
        if (changed) {
            this.map.getClass();
            if (wasEmpty) {
                this.storeDelegate();
            }
        }

        return changed;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Empty input returns false at once. The size() call below also refreshes the delegate
        // before addAll runs.
        if (collection.isEmpty()) {
            return false;
        }

        int oldSize = this.size();
        boolean changed = this.delegate.addAll(collection);
        if (changed) {
            this.delegate.size();
            this.map.getClass();
            if (oldSize == 0) {
                this.storeDelegate();
            }
        }

        return changed;
    }

    @Override
    public final void clear() {
        // size() refreshes first, so an already empty view returns without touching storage.
        int size = this.size();
        if (size == 0) {
            return;
        }

        this.delegate.clear();
        this.map.getClass();
        this.removeIfEmpty();
    }

    @Override
    public final boolean contains(Object element) {
        this.refreshDelegate();
        return this.delegate.contains(element);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        this.refreshDelegate();
        return this.delegate.containsAll(collection);
    }

    // Checks that the parent is unchanged, or picks up the collection
    // currently stored in the map when the root delegate is empty.
    final void refreshDelegate() {
        MapBackedCollection parent = this.parentCollection;
        if (parent != null) {
            parent.refreshDelegate();
            // A child becomes invalid as soon as its parent's delegate is a different object, even
            // if the contents match.
            if (parent.delegate != this.ancestorDelegate) {
                throw new ConcurrentModificationException();
            }

            return;
        }

        // A non-empty root keeps its own delegate. An empty root takes the collection currently
        // stored under the key, if there is one.
        boolean empty = this.delegate.isEmpty();
        if (!empty) {
            return;
        }

        Collection stored = (Collection) this.map.storage.get(this.key);
        if (stored == null) {
            return;
        }

        this.delegate = stored;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        this.refreshDelegate();
        return this.delegate.equals(other);
    }

    // Removes the key from the map once the root collection is empty.
    final void removeIfEmpty() {
        MapBackedCollection parent = this.parentCollection;
        if (parent != null) {
            parent.removeIfEmpty();
            return;
        }

        // Called after each successful removal, so the key leaves storage as soon as the root's
        // collection is empty.
        boolean empty = this.delegate.isEmpty();
        if (!empty) {
            return;
        }

        this.map.storage.remove(this.key);
    }

    @Override
    public final int hashCode() {
        this.refreshDelegate();
        return this.delegate.hashCode();
    }

    @Override
    public final Iterator iterator() {
        this.refreshDelegate();
        // The delegate is refreshed before the DelegateIterator is built on this view.
        return new DelegateIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        this.refreshDelegate();
        boolean changed = this.delegate.remove(element);
        if (changed) {
            this.map.getClass();
            this.removeIfEmpty();
        }

        return changed;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }

        // Called only for the refreshDelegate it performs; the size itself is not used.
        this.size();
        boolean changed = this.delegate.removeAll(collection);
        if (changed) {
            this.delegate.size();
            this.map.getClass();
            this.removeIfEmpty();
        }

        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Dereferences the argument, so a null collection throws NullPointerException before
        // anything changes.
        collection.getClass();
        this.size();
        boolean changed = this.delegate.retainAll(collection);
        if (changed) {
            this.delegate.size();
            this.map.getClass();
            this.removeIfEmpty();
        }

        return changed;
    }

    @Override
    public final int size() {
        this.refreshDelegate();
        return this.delegate.size();
    }

    @Override
    public final String toString() {
        this.refreshDelegate();
        return this.delegate.toString();
    }
}
