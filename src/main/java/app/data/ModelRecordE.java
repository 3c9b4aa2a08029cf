package app.data;

/**
 * The logged message that ModelEncoderE encodes; it carries no fields of its own here.
 */
final class ModelRecordE {
}
