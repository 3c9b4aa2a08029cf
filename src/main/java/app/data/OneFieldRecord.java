package app.data;

/**
 * The logged message that ChainedStepOne encodes; it carries no fields of its own here.
 */
final class OneFieldRecord {
}
