/*
 * WrappedList subtype marked RandomAccess; its constructor forwards all four arguments to
 * WrappedList unchanged.
 */
package app.data;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrappedList extends WrappedList implements RandomAccess {
    public RandomAccessWrappedList(CacheMap cacheMap, Object obj, List list, MapBackedCollection mapBackedCollection) {
        super(cacheMap, obj, list, mapBackedCollection);
    }
}
