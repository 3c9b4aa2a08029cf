package app.data;

/**
 * The logged message that BlockEncoder encodes; it carries no fields of its own here.
 */
final class Block {
}
