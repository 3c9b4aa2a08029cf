/*
 * Declares an empty final subclass that adds nothing to its parent.
 */
package app.work;

public final class MediaHelper extends android.support.v4.media.a_2 {
}
