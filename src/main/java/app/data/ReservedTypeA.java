/*
 * Empty final class; it declares no fields or methods.
 */
package app.data;

public final class ReservedTypeA {}
