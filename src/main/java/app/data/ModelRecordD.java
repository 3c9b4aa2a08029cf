package app.data;

/**
 * The logged message that ModelEncoderD encodes; it carries no fields of its own here.
 */
final class ModelRecordD {
}
