package app.data;

/**
 * The logged message that ChainedStepThreeAlt encodes; it carries no fields of its own here.
 */
final class ThreeFieldRecordAlt {
}
