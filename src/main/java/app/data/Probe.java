package app.data;

/**
 * The logged message that ProbeEncoder encodes; it carries no fields of its own here.
 */
final class Probe {
}
