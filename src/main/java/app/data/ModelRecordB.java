package app.data;

/**
 * The logged message that ModelEncoderB encodes; it carries no fields of its own here.
 */
final class ModelRecordB {
}
