package app.data;

/**
 * The logged message that Type3Encoder encodes; it carries no fields of its own here.
 */
final class Type2Message {
}
