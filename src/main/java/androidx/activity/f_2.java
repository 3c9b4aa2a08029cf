/*
 * Groups static helpers for hash mixing and for turning small integer codes into names. It also
 * implements Parser, whose parse hands the string and both flags straight to Tokenizer.split.
 */
package androidx.activity;

import java.util.List;

import media.Parser;
import media.Tokenizer;

public final class f_2 implements Parser {

    /**
     * Adds the float's hash to the running value i, then multiplies by prime. For example, c(0f,
     * 1, 31) gives (0 + 1) * 31 = 31, because Float.hashCode(0f) is 0.
     */
    public static int c(float f, int i, int prime) {
        return (Float.hashCode(f) + i) * prime;
    }

    /**
     * Same mixing step as c, but with the list's hashCode in place of the float's.
     */
    public static int d(List list, int i, int prime) {
        return (list.hashCode() + i) * prime;
    }

    public static void e(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Codes 1 to 3 map to upper-case names. Any other code returns the four-letter text "null",
     * not a null reference.
     */
    public static String g(int value) {
        if (value == 1) {
            return "SINGLE_IMAGE";
        }
        if (value == 2) {
            return "COUNTDOWN";
        }
        if (value == 3) {
            return "SINGLE_IMAGE_WITH_TITLE";
        }
        return "null";
    }

    /**
     * Returns the camel-case forms of the same three codes that g names.
     */
    public static String b(int i) {
        if (i == 1) {
            return "singleImage";
        }
        if (i == 2) {
            return "countdown";
        }
        if (i == 3) {
            return "singleImageWithTitle";
        }
        throw null;
    }

    /**
     * Codes 1 to 4 map to image format names. Anything else returns the text "null".
     */
    public static String f(int value) {
        if (value == 1) {
            return "PRIV";
        }
        if (value == 2) {
            return "YUV";
        }
        if (value == 3) {
            return "JPEG";
        }
        if (value == 4) {
            return "RAW";
        }
        return "null";
    }

    @Override
    public List parse(String str, boolean z, boolean z2) throws Tokenizer.ParseException {
        return Tokenizer.split(str, z, z2);
    }
}
