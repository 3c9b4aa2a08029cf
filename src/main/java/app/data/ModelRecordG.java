package app.data;

/**
 * The logged message that ModelEncoderG encodes; it carries no fields of its own here.
 */
final class ModelRecordG {
}
