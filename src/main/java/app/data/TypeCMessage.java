package app.data;

/**
 * The logged message that Type7Encoder encodes; it carries no fields of its own here.
 */
final class TypeCMessage {
}
