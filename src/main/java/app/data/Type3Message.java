package app.data;

/**
 * The logged message that Type4Encoder encodes; it carries no fields of its own here.
 */
final class Type3Message {
}
