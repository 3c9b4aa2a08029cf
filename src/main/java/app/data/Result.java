package app.data;

/**
 * The logged message that ResultEncoder encodes; it carries no fields of its own here.
 */
final class Result {
}
