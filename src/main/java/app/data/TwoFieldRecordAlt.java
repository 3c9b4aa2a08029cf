package app.data;

/**
 * The logged message that ChainedStepTwoAlt encodes; it carries no fields of its own here.
 */
final class TwoFieldRecordAlt {
}
