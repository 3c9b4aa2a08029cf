/*
 * One-method interface: implementers report an int through size().
 */
package app.data;

public interface HasSize {
    int size();
}
