/*
 * Read-only list backed by an array, of which only the first length slots count. Reads are
 * bounds-checked against length, and copyIntoArray and internalArray expose the array directly,
 * with no copy, for bulk work.
 */
package app.data;

public final class ImmutableArrayList extends ReadOnlyList
{
    public static final ImmutableArrayList EMPTY;
    public final transient Object[] elements;
    /**
     * length may be smaller than elements.length. Slots at or past length are ignored by get, size
     * and copyIntoArray.
     */
    public final transient int length;
    
    static {
        // Shared empty instance with length 0, backed by an empty array.
        EMPTY = new ImmutableArrayList(0, new Object[0]);
    }
    
    public ImmutableArrayList(final int length, final Object[] elements) {
        this.elements = elements;
        this.length = length;
    }
    
    @Override
    public final int copyIntoArray(final int n, final Object[] array) {
        System.arraycopy(this.elements, 0, array, n, this.length);
        return n + this.length;
    }
    
    @Override
    public final Object get(final int index) {
        Bounds.checkIndex(index, this.length);
        final Object element = this.elements[index];
        // A null slot makes getClass() throw NullPointerException, so get never returns null.
        element.getClass();
        return element;
    }
    
    @Override
    public final int getLength() {
        return this.length;
    }
    
    @Override
    public final int getOffset() {
        return 0;
    }
    
    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself, not a copy, so writes through it would change this
        // list.
        return this.elements;
    }
    
    @Override
    public final int size() {
        return this.length;
    }
}
