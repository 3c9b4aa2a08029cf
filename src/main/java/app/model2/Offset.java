/*
 * Adds an integer x and y offset to the width and height from Size2.
 */
package app.model2;

public final class Offset extends Size2
{
    public int offsetX;

    public int offsetY;
}
