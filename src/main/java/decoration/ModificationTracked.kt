package decoration

/**
 * A decoration view that remembers when it was last moved, scaled or edited, so the
 * decorations can be burnt into the image in the order they were last touched.
 */
interface ModificationTracked {
    val lastModification: Long
}
