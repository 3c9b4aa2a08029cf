package app.data;

/**
 * The logged message that ChainedStepSeven encodes; it carries no fields of its own here.
 */
final class SevenFieldRecord {
}
