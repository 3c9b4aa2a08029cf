package app.data;

/**
 * The logged message that ChainedStepTwo encodes; it carries no fields of its own here.
 */
final class TwoFieldRecord {
}
