package app.data;

/**
 * The logged message that ChunkEncoder encodes; it carries no fields of its own here.
 */
final class Chunk {
}
