/*
 * Holds a mutable pair of integer minimum and maximum fields as a model.
 */
package app.model2;

import app.model.Model;

public final class Span implements Model
{
    public int minimum;

    public int maximum;
}
