/*
 * Rejects negative ints with a message that names the argument and its value; zero passes.
 */
package app.data;

public final class Preconditions {
    public static void checkNonNegative(int i, String str) {
        if (i < 0) {
            throw new IllegalArgumentException(str + " cannot be negative but was: " + i);
        }
    }
}
