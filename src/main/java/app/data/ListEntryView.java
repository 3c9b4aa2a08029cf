/*
 * Iterates a CompactMap by creating a new CompactMapEntry for the map and the requested index each
 * time, rather than returning a stored element.
 */
package app.data;

public final class ListEntryView extends CompactMapIterator
{
    public final CompactMap source;
    
    public ListEntryView(final CompactMap source) {
        super(source);
        this.source = source;
    }
    
    @Override
    public final Object elementAt(final int index) {
        return new CompactMapEntry(this.source, index);
    }
}
