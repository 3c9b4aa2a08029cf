package app.pipeline;

/**
 * The logged message that TenLevelEncoder encodes; the encoder reads none of its fields.
 */
final class TenFieldMessage {
}
