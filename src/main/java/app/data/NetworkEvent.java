package app.data;

/**
 * The logged message that Type5Encoder encodes; it carries no fields of its own here.
 */
final class NetworkEvent {
}
