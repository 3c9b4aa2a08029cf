package app.data;

/**
 * The logged message that ModelEncoderK encodes; it carries no fields of its own here.
 */
final class ModelRecordK {
}
