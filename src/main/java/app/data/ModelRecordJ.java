package app.data;

/**
 * The logged message that ModelEncoderJ encodes; it carries no fields of its own here.
 */
final class ModelRecordJ {
}
