/*
 * Iterates a CompactMap by returning, for each requested index, the element at that position in
 * the map's values array.
 */
package app.data;

public final class ArrayEntryView extends CompactMapIterator
{
    public final CompactMap source;
    
    public ArrayEntryView(final CompactMap source) {
        super(source);
        this.source = source;
    }
    
    @Override
    public final Object elementAt(final int index) {
        final Object[] values = this.source.values;
        // Throws NullPointerException here if the values array is null, before any indexing.
        values.getClass();
        return values[index];
    }
}
