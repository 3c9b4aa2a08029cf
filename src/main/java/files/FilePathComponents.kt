package files

import java.io.File

/**
 * A path split into its root and the files named by its segments.
 */
data class FilePathComponents(val root: File, val segments: List<File>)
