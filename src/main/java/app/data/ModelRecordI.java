package app.data;

/**
 * The logged message that ModelEncoderI encodes; it carries no fields of its own here.
 */
final class ModelRecordI {
}
