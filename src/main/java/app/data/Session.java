package app.data;

/**
 * The logged message that SessionEncoder encodes; it carries no fields of its own here.
 */
final class Session {
}
