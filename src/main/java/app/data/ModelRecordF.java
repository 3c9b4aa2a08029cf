package app.data;

/**
 * The logged message that ModelEncoderF encodes; it carries no fields of its own here.
 */
final class ModelRecordF {
}
