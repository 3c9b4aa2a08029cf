/*
 * Holds an integer width and height plus left, top, right and bottom edges.
 */
package app.model2;

public final class Bounds extends Size2
{
    public int left;
    public int top;
    public int right;
    public int bottom;
}
