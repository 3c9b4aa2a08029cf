package app.data;

/**
 * The logged message that Type6Encoder encodes; it carries no fields of its own here.
 */
final class UserBadge {
}
