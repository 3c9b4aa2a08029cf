package app.data;

/**
 * The logged message that ManifestEncoder encodes; it carries no fields of its own here.
 */
final class Manifest {
}
