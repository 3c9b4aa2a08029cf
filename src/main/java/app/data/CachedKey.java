/*
 * Value-style key built from the first five slots of a ValueHolder. equals and hashCode are
 * defined over those five values, so instances compare by content and can serve as hash keys.
 */
package app.data;

import app.connection.Equality;
import app.holder.ValueHolder;
import java.util.Arrays;

public final class CachedKey
{
    public final OptionKey key;
    public final Boolean flag;
    public final FormatSpec format;
    public final ReadOnlyList first;
    public final ReadOnlyList second;
    
    /**
     * Each cast throws ClassCastException when a slot holds a different type. Null slots pass
     * through as null.
     */
    public CachedKey(final ValueHolder holder) {
        this.key = (OptionKey)holder.first;
        this.flag = (Boolean)holder.second;
        this.format = (FormatSpec)holder.third;
        this.first = (ReadOnlyList)holder.fourth;
        this.second = (ReadOnlyList)holder.fifth;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o != this) {
            boolean b;
            if (o instanceof CachedKey) {
                final CachedKey cachedKey = (CachedKey)o;
                final OptionKey key = cachedKey.key;
                // Compares the stored fields pairwise through Equality.areEqual. The two checks of
                // null against null take no input from either instance.
                b = (Equality.areEqual(this.key, key) && Equality.areEqual(null, null) && Equality.areEqual(this.flag, cachedKey.flag) && Equality.areEqual(null, null) && Equality.areEqual(this.format, cachedKey.format) && Equality.areEqual(this.first, cachedKey.first) && Equality.areEqual(this.second, cachedKey.second));
            }
            else {
                b = false;
            }
            return b;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Arrays.hashCode combines the elements in order, and each null adds 0. The two fixed
        // nulls therefore contribute the same to every instance, and equal fields give equal
        // hashes.
        return Arrays.hashCode(new Object[] { this.key, null, this.flag, null, this.format, this.first, this.second });
    }
}
