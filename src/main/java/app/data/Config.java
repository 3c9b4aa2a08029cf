package app.data;

/**
 * The logged message that ConfigEncoder encodes; it carries no fields of its own here.
 */
final class Config {
}
