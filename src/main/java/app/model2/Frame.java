/*
 * Adds an integer layer to the row and column inherited from Tile.
 */
package app.model2;

public final class Frame extends Tile
{
    public int layer;
}
