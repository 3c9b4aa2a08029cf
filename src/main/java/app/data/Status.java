package app.data;

/**
 * The logged message that StatusEncoder encodes; it carries no fields of its own here.
 */
final class Status {
}
