/*
 * Holds a mutable integer width, height and depth; it does not extend Size2.
 */
package app.model2;

import app.model.Model;

public final class Size3 implements Model
{
    public int width;
    public int height;
    public int depth;
}
