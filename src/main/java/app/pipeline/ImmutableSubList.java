/*
 * Presents a range of a parent ImmutableList through three fields: the parent, a start offset and
 * a length. Reads shift the index by the offset. The array accessors add the offset to the
 * parent's own offset, and the backing array is the parent's.
 */
package app.pipeline;

public final class ImmutableSubList extends ImmutableList {
  public final transient int length;
  public final ImmutableList parent;
  public final transient int offset;

  public ImmutableSubList(ImmutableList parent, int offset, int length) {
    this.parent = parent;
    this.offset = offset;
    this.length = length;
  }

  public final Object get(int index) {
    a6.d_2.I(index, this.length);
    // For example, index 1 in a view with offset 2 reads parent index 3.
    int parentIndex = index + this.offset;
    return this.parent.get(parentIndex);
  }

  @Override
  public final int getArrayEnd() {
    // Because offsets add to the parent's offset, a view of a view still maps onto the parent's
    // array positions.
    return this.parent.getArrayOffset() + this.offset + this.length;
  }

  @Override
  public final int getArrayOffset() {
    return this.parent.getArrayOffset() + this.offset;
  }

  @Override
  public final Object[] getArray() {
    return this.parent.getArray();
  }

  public final ImmutableList subList(int fromIndex, int toIndex) {
    a6.d_2.M(fromIndex, toIndex, this.length);
    // The range is rebased onto the parent. For example, subList(1, 2) on a view with offset 2
    // asks the parent for indices 3 to 4.
    int offset = this.offset;
    return this.parent.subList(fromIndex + offset, toIndex + offset);
  }

  public final int size() {
    return this.length;
  }
}
