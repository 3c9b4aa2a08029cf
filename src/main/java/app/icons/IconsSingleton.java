/*
 * Holds one shared IconsSingleton instance, created when the class loads.
 */
package app.icons;

public final class IconsSingleton extends android.support.v4.media.a_2 {
    public static final IconsSingleton instance = new IconsSingleton();
}
