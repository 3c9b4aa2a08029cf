package app.data;

/**
 * The logged message that ModelEncoderL encodes; it carries no fields of its own here.
 */
final class ModelRecordL {
}
