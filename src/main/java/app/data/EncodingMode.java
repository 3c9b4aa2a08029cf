/*
 * Three constants, DEFAULT, SIGNED and FIXED, with ordinals 0, 1 and 2.
 */
package app.data;

public enum EncodingMode {
    DEFAULT,
    SIGNED,
    FIXED
}
