package app.data;

/**
 * The logged message that ModelEncoder encodes; it carries no fields of its own here.
 */
final class Model {
}
