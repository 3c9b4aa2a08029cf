package app.data;

/**
 * The logged message that ModelEncoderC encodes; it carries no fields of its own here.
 */
final class ModelRecordC {
}
