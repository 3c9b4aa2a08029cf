/*
 * Read-only Map base whose entry, key and value views are built lazily from an ArrayBackedMap's
 * keysAndValues array. The views are cached in transient fields, so each is created once per
 * instance and rebuilt on first use after deserialization. Lookups go through the abstract get,
 * with a null result read as absent. equals and hashCode follow the Map contract through the entry
 * set, and every mutator throws UnsupportedOperationException. The view getters cast this to
 * ArrayBackedMap, so any other subclass fails there with ClassCastException.
 */
package app.data;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMap implements Map, Serializable {
    /**
     * The cached views are null until first requested.
     */
    public transient EntrySetView entrySetView;
    public transient KeySetView keySetView;
    public transient ValuesView valuesView;

    public ImmutableMap() {
        super();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        // Relies on get returning null for a missing key.
        Object value = this.get(key);
        return value != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        // valuesView is shared with values(), so whichever of the two runs first builds it.
        ImmutableList values = this.valuesView;
        if (values == null) {
            ArrayBackedMap backingMap = (ArrayBackedMap) this;
            // This values view differs from the key list built in keySet() only in its first
            // constructor argument: 1 here, 0 there.
            values = this.valuesView = new ValuesView(1, 1, backingMap.keysAndValues);
        }

        return values.contains(value);
    }

    @Override
    public final Set entrySet() {
        EntrySetView entries = this.entrySetView;
        if (entries == null) {
            ArrayBackedMap backingMap = (ArrayBackedMap) this;
            entries = new EntrySetView(backingMap, backingMap.keysAndValues, 1);
            this.entrySetView = entries;
        }

        return entries;
    }

    @Override
    public final boolean equals(Object other) {
        // Two maps are equal when their entry sets are equal, so iteration order does not matter
        // and any Map implementation can match.
        if (this == other) {
            return true;
        }

        if (other instanceof Map) {
            Set otherEntries = ((Map) other).entrySet();
            return this.entrySet().equals(otherEntries);
        }

        return false;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object value = this.get(key);
        if (value != null) {
            return value;
        }

        return defaultValue;
    }

    @Override
    public abstract Object get(Object key);

    @Override
    public final int hashCode() {
        EntrySetView entries = this.entrySetView;
        if (entries == null) {
            ArrayBackedMap backingMap = (ArrayBackedMap) this;
            entries = new EntrySetView(backingMap, backingMap.keysAndValues, 1);
            this.entrySetView = entries;
        }
        int hash = 0;
        Iterator iterator = entries.iterator();
        while (true) {
            boolean hasNext = ((ArrayListIterator) iterator).hasNext();
            if (!hasNext) {
                break;
            }

            Object entry = ((ArrayListIterator) iterator).next();
            hash += entry != null ? entry.hashCode() : 0;
        }

        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Set keySet() {
        KeySetView keys = this.keySetView;
        if (keys == null) {
            ArrayBackedMap backingMap = (ArrayBackedMap) this;
            ValuesView keyList = new ValuesView(0, 1, backingMap.keysAndValues);
            keys = new KeySetView(backingMap, keyList);
            this.keySetView = keys;
        }

        return keys;
    }

    @Override
    @Deprecated
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        Preconditions.checkNonNegative(1, "size");
        // 1 << 3 is 8, which is only the initial capacity; the StringBuilder grows for longer
        // maps.
        int capacity = (int) (1 << 3);
        StringBuilder builder = new StringBuilder(capacity);
        builder.append('{');
        // first stays 1 until one entry has been written, so the separator appears only between
        // entries, giving {a=1, b=2}.
        int first = 1;
        Iterator iterator = ((EntrySetView) this.entrySet()).iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (first == 0) {
                builder.append(',');
                builder.append(' ');
            }

            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            first = 0;
        }

        builder.append('}');

        return builder.toString();
    }

    @Override
    public final Collection values() {
        ValuesView values = this.valuesView;
        if (values == null) {
            ArrayBackedMap backingMap = (ArrayBackedMap) this;
            values = this.valuesView = new ValuesView(1, 1, backingMap.keysAndValues);
        }

        return values;
    }
}
