/*
 * Holds one shared ShapesSingleton instance, created when the class loads.
 */
package app.icons;

public final class ShapesSingleton extends android.support.v4.media.a_2 {
    public static final ShapesSingleton instance = new ShapesSingleton();
}
