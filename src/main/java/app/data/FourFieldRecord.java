package app.data;

/**
 * The logged message that ChainedStepFour encodes; it carries no fields of its own here.
 */
final class FourFieldRecord {
}
