package app.data;

/**
 * The logged message that ChainedStepTwelve encodes; it carries no fields of its own here.
 */
final class TwelveFieldRecord {
}
