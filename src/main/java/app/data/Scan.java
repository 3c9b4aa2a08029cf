package app.data;

/**
 * The logged message that ScanEncoder encodes; it carries no fields of its own here.
 */
final class Scan {
}
