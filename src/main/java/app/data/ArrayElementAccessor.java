/*
 * Reads elements straight from the Object array of the ArrayHolder it wraps; the same holder also
 * goes to the superclass constructor.
 */
package app.data;

public final class ArrayElementAccessor extends GroupPickerFragment {

    public final ArrayHolder source;

    public ArrayElementAccessor(ArrayHolder source) {

        super(source);
        this.source = source;
    }

    @Override
    public final Object get(int index) {
        Object[] elements = this.source.elements;
        return elements[index];
    }
}
