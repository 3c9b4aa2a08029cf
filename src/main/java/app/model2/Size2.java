/*
 * Holds a mutable integer width and height; Bounds and Offset both extend it.
 */
package app.model2;

import app.model.Model;

public class Size2 implements Model
{
    public int width;

    public int height;
}
