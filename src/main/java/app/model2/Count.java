/*
 * Holds a single mutable integer value as a model object.
 */
package app.model2;

import app.model.Model;

public final class Count implements Model
{
    public int value;
}
