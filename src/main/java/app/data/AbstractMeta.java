/*
 * Abstract contract in which subclasses supply a label, an integer offset and a validity check.
 */
package app.data;

public abstract class AbstractMeta
{
    public abstract String getLabel();
    
    public abstract int getOffset();
    
    public abstract boolean isValid();
}
