/*
 * Holds a mutable integer row and column; Frame extends it with a layer.
 */
package app.model2;

import app.model.Model;

public class Tile implements Model
{
    public int row;
    public int column;
}
