package app.data;

/**
 * The logged message that ChainedStepThree encodes; it carries no fields of its own here.
 */
final class ThreeFieldRecord {
}
