package app.pipeline;

/**
 * The logged message that FourLevelEncoder encodes; the encoder reads none of its fields.
 */
final class FourFieldMessage {
}
