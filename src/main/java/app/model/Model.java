package app.model;

/**
 * Marker for the plain value holders in app.model2 (Count, Size2, Span, Tile ...).
 */
public interface Model
{
}
