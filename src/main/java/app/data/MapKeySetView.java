/*
 * A key-set view over a map whose values are collections, tied to an owning CacheMap. Queries
 * delegate to the map's own keySet, while iteration and removal go through an AppAuthLogger
 * wrapping the map's entry iterator.
 */
package app.data;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapKeySetView extends MapKeySet {
    public final CacheMap owner;

    public MapKeySetView(CacheMap cacheMap, Map map) {
        super(map);
        this.owner = cacheMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        // Removes key by key through the iterator rather than clearing the map directly.
        Iterator it = iterator();
        while (true) {
            // The cast holds because iterator() returns an AppAuthLogger.
            AppAuthLogger appAuthLogger = (AppAuthLogger) it;
            if (!appAuthLogger.hasNext()) {
                return;
            }
            appAuthLogger.next();
            appAuthLogger.remove();
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        return ((MapKeySet) this).map.keySet().containsAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        return obj == this || ((MapKeySet) this).map.keySet().equals(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        return ((MapKeySet) this).map.keySet().hashCode();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        return new AppAuthLogger(this, ((MapKeySet) this).map.entrySet().iterator());
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        // Drops the key's mapping, then empties the detached collection. The result is true only
        // if that collection held elements, so a key mapped to an empty collection is removed yet
        // returns false.
        Collection collection = (Collection) ((MapKeySet) this).map.remove(obj);
        if (collection == null) {
            return false;
        }
        int size = collection.size();
        collection.clear();
        this.owner.getClass();
        return size > 0;
    }
}
